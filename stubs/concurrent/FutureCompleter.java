// Stand-in for AndroidX CallbackToFutureAdapter.Completer: completes its future with a value or a failure.
package concurrent;

public class FutureCompleter {
    public final AdapterFuture future;

    public FutureCompleter(AdapterFuture future) { this.future = future; }

    public boolean set(Object value) { return future.complete(value); }

    public boolean setException(Throwable error) { return future.completeExceptionally(error); }
}
