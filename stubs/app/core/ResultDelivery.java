// Stand-in for a library's result delivery: holds the callback that gets either the list or the error.
package app.core;

import java.util.List;

public class ResultDelivery {
    public interface Callback { void onResult(List<?> list); void onError(Throwable error); }

    public final Callback callback;

    public ResultDelivery(Callback callback) { this.callback = callback; }
}
