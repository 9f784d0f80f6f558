// Stand-in for CameraX's shared log executor: runs tasks on one background thread.
package Q;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 implements Executor {
    public static b_2 r;
    public final int kind;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public b_2(int kind) { this.kind = kind; }

    @Override public void execute(Runnable task) { executor.execute(task); }
}
