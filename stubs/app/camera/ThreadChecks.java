// Stand-in for CameraX's Threads: tells whether the caller runs on the main thread.
package app.camera;

import android.os.Looper;

public final class ThreadChecks {
    public static boolean isMainThread() { return Looper.getMainLooper().getThread() == Thread.currentThread(); }
}
