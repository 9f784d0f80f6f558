// Stand-in for a library executor wrapper: runs each task on the wrapped executor.
package util;

import java.util.concurrent.Executor;

public class ExecutorWrapper implements Executor {
    public final Executor executor;
    public final int kind;

    public ExecutorWrapper(Executor executor, int kind) { this.executor = executor; this.kind = kind; }

    @Override public void execute(Runnable task) { executor.execute(task); }
}
