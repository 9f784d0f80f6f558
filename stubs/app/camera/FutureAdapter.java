// Stand-in for AndroidX CallbackToFutureAdapter: a future whose completer is handed to the resolver.
package app.camera;

import concurrent.AdapterFuture;
import concurrent.FutureCompleter;
import concurrent.FutureResolver;

public final class FutureAdapter {
    public static AdapterFuture getFuture(FutureResolver resolver) {
        AdapterFuture future = new AdapterFuture();
        try {
            future.tag = resolver.attachCompleter(new FutureCompleter(future));
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
