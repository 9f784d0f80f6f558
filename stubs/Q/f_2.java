// Stand-in for CameraX's shared work (IO) executor: runs tasks on a cached thread pool.
package Q;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f_2 implements Executor {
    public static f_2 s;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override public void execute(Runnable task) { executor.execute(task); }
}
