// Stand-in for AndroidX CallbackToFutureAdapter's SafeFuture: a listenable future (over CompletableFuture).
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import async.AsyncResult;

public class AdapterFuture extends CompletableFuture<Object> implements AsyncResult {
    public Object tag;

    @Override
    public void addListener(Runnable listener, Executor executor) { whenComplete((v, e) -> executor.execute(listener)); }
}
