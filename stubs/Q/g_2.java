// Stand-in for CameraX's shared background executor: runs tasks on a fixed thread pool.
package Q;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class g_2 implements Executor {
    public static g_2 s;
    public final int kind;
    private final ExecutorService executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    public g_2(int kind) { this.kind = kind; }

    @Override public void execute(Runnable task) { executor.execute(task); }
}
