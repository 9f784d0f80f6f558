// Stand-in for CameraX's handler-backed executor: posts each task to the given Handler.
package Q;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class e implements Executor {
    public final Handler handler;

    public e(Handler handler) { this.handler = handler; }

    @Override public void execute(Runnable task) {
        if (!handler.post(task)) throw new RejectedExecutionException(handler + " is shutting down");
    }
}
