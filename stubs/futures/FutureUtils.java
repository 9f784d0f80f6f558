// Stand-in for CameraX's Futures: callbacks on a future's outcome, and a view that cannot be cancelled.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import async.AsyncResult;
import concurrent.AdapterFuture;

public final class FutureUtils {
    public static void addCallback(AsyncResult future, FutureCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try { value = future.get(); } catch (ExecutionException e) { callback.onFailure(e.getCause()); return; } catch (Throwable e) { callback.onFailure(e); return; }
            callback.onSuccess(value);
        }, executor);
    }

    public static AsyncResult nonCancellable(AsyncResult future) {
        // Unlike CameraX, this always wraps, even a done source, and the view refuses cancel().
        AdapterFuture view = new AdapterFuture() {
            @Override public boolean cancel(boolean interrupt) { return false; }
        };
        addCallback(future, new FutureCallback() {
            @Override public void onSuccess(Object value) { view.complete(value); }
            @Override public void onFailure(Throwable error) { view.completeExceptionally(error); }
        }, Runnable::run);
        return view;
    }
}
