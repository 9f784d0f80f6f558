// Stand-in for CameraX's CameraXExecutors: a() runs at once, d() on a background thread.
package app.camera;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class v4_2 {
    private static final Executor IO = Executors.newCachedThreadPool();

    public static Executor a() {
        return Runnable::run;
    }

    public static Executor d() {
        return IO;
    }
}
