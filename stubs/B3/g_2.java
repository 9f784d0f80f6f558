// Stand-in for Play services' OnFailureListener.
package B3;

public interface g_2 {
    void onFailure(Exception exception);
}
