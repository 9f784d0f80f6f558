// Stand-in for CameraX's ImmediateFuture.ImmediateFailedFuture: already failed with the cause.
package futures;

import concurrent.AdapterFuture;

public class FailedResult extends AdapterFuture {
    public final int kind;

    public FailedResult(Throwable cause, int kind) {
        this.kind = kind;
        completeExceptionally(cause);
    }
}
