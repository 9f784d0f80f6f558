// Stand-in for Guava's FutureCallback.
package futures;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
