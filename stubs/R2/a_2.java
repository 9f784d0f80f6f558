// Stand-in for Firebase transport's CCT destination: its instance (e) and supported encodings (d).
package R2;

import java.util.Set;

public final class a_2 {
    public static final Set<Q2.b_2> d = Set.of(new Q2.b_2("proto"), new Q2.b_2("json"));
    public static final a_2 e = new a_2();
}
