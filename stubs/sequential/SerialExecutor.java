// Stand-in for CameraX's SequentialExecutor: runs tasks one at a time, in order, on the delegate.
package sequential;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean running;

    public SerialExecutor(Executor delegate) { this.delegate = delegate; }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            tasks.add(task);
            if (running) return;
            running = true;
        }
        // If the delegate rejects this, the task stays queued and running stays true; CameraX's
        // SequentialExecutor removes the task and rethrows.
        delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable task;
            synchronized (this) {
                task = tasks.poll();
                if (task == null) { running = false; return; }
            }
            try { task.run(); } catch (RuntimeException e) { android.util.Log.e("SerialExecutor", "task failed", e); }
        }
    }
}
