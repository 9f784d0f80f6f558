// Stand-in for CameraX's Logger: logs through android.util.Log.
package app.camera;

import android.util.Log;

public final class CameraLog {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }

    public static void warn(String tag, String msg) { Log.w(tag, msg); }

    public static void error(String tag, String msg, Throwable e) { Log.e(tag, msg, e); }
}
