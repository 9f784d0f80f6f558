// Stand-in for CameraX's ImmediateFuture: s is the future already done with null.
package R;

import java.util.concurrent.Executor;

public final class i_2 implements K3.c_2 {
    public static final i_2 s = new i_2();

    @Override
    public void a(Executor executor, Runnable listener) {
        executor.execute(listener);
    }
}
