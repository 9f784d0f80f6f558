// Stand-in for Flutter's MethodCall: the method's name and its arguments.
package U4;

import java.util.Map;

public class o_2 {
    public final String method;
    public final Object arguments;

    public o_2(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, when the arguments are a map. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
