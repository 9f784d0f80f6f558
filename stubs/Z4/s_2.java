// Stand-in for a pigeon newInstance reply callback (as r_2).
package Z4;

import kotlin.jvm.functions.Function1;

public class s_2 extends r_2 {
    public s_2(Function1<Object, Object> r) {
        super(r);
    }
}
