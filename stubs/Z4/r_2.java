// Stand-in for a pigeon newInstance reply callback (r = the caller's callback).
package Z4;

import kotlin.jvm.functions.Function1;

public class r_2 {
    public final Function1<Object, Object> r;

    public r_2(Function1<Object, Object> r) {
        this.r = r;
    }
}
