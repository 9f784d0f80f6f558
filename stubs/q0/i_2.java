// Stand-in for AndroidX's CallbackToFutureAdapter.Completer (as concurrent.FutureCompleter), also read
// as its future (K3.c_2): a(executor, listener) runs the listener once the future is done.
package q0;

import java.util.concurrent.Executor;

import concurrent.AdapterFuture;
import concurrent.FutureCompleter;

public class i_2 extends FutureCompleter implements K3.c_2 {
    public i_2() {
        super(new AdapterFuture());
    }

    @Override
    public void a(Executor executor, Runnable listener) {
        future.addListener(listener, executor);
    }
}
