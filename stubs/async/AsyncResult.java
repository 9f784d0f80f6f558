// Stand-in for Guava's ListenableFuture.
package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Fixed to Object, where Guava's ListenableFuture is generic.
 */
public interface AsyncResult extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
