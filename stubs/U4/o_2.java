// Stand-in for Flutter's MethodCall: the method's name (a) and its arguments (b).
package U4;

import java.util.Map;

public class o_2 {
    public final String a;
    public final Object b;

    public o_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The named argument, when the arguments are a map. */
    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        return b instanceof Map ? (T) ((Map<?, ?>) b).get(key) : null;
    }
}
