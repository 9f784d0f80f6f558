/*
 * Lazily creates and caches four executors, each kept in a static field of another class, all
 * using the same double-checked pattern.
 */
package app.camera;

import android.os.Handler;
import android.os.Looper;

public abstract class ThreadingSingletons {
    public static Q.b_2 getLogExecutor() {
        Q.b_2 logExecutor = Q.b_2.r;
        // Fast path: once the field is set, callers skip the lock.
        if (logExecutor != null) {
            return logExecutor;
        }
        // Rechecking under the class lock keeps two racing first callers from each creating an
        // executor; the second caller gets the first one's.
        synchronized (Q.b_2.class) {
            Q.b_2 logExecutor2 = Q.b_2.r;
            if (logExecutor2 == null) {
                logExecutor2 = new Q.b_2(0);
                Q.b_2.r = logExecutor2;
            }
            return logExecutor2;
        }
    }
    public static Q.f_2 getWorkExecutor() {
        Q.f_2 executor = Q.f_2.s;
        if (executor != null) {
            return executor;
        }
        synchronized (Q.f_2.class) {
            Q.f_2 executor2 = Q.f_2.s;
            if (executor2 == null) {
                executor2 = new Q.f_2();
                Q.f_2.s = executor2;
            }
            return executor2;
        }
    }
    public static Q.g_2 getBackgroundExecutor() {
        Q.g_2 backgroundExecutor = Q.g_2.s;
        if (backgroundExecutor != null) {
            return backgroundExecutor;
        }
        synchronized (Q.g_2.class) {
            Q.g_2 backgroundExecutor2 = Q.g_2.s;
            if (backgroundExecutor2 == null) {
                backgroundExecutor2 = new Q.g_2(0);
                Q.g_2.s = backgroundExecutor2;
            }
            return backgroundExecutor2;
        }
    }
    /**
     * Unlike the others, this locks Q.h.class and fills Q.h.a rather than using the executor's own
     * class; the executor wraps a Handler on the main Looper.
     */
    public static Q.e getMainThreadExecutor() {
        Q.e mainExecutor = Q.h.a;
        if (mainExecutor != null) {
            return mainExecutor;
        }
        synchronized (Q.h.class) {
            Q.e mainExecutor2 = Q.h.a;
            if (mainExecutor2 == null) {
                mainExecutor2 = new Q.e(new Handler(Looper.getMainLooper()));
                Q.h.a = mainExecutor2;
            }
            return mainExecutor2;
        }
    }
}
