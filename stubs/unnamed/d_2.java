// Stand-in for the camera plugin's pigeon reply helpers: a failed reply goes to the caller's callback.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    public static void q(Z4.l_2 error, String api, Function1<Object, Object> callback) {
        callback.invoke(error);
    }

    public static void v(String code, String message, String details, String api, Function1<Object, Object> callback) {
        q(new Z4.l_2(code, message, details), api, callback);
    }
}
