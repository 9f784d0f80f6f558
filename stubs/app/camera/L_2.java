// Stand-in for the camera library's logger: logs via android.util.Log.
package app.camera;

import android.util.Log;

public class L_2 {
    /** Debug. */
    public static void a(String tag, String message) { Log.d(tag, message); }

    /** Warning. */
    public static void l(String tag, String message) { Log.w(tag, message); }

    /** Whether error logs of the camera pipe ("CXCP") are written. */
    public static boolean f() { return Log.isLoggable("CXCP", Log.ERROR); }
}
