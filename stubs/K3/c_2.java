// Stand-in for Guava's ListenableFuture: a(executor, listener) runs the listener once it is done.
package K3;

import java.util.concurrent.Executor;

public interface c_2 {
    void a(Executor executor, Runnable listener);
}
