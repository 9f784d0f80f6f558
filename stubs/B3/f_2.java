// Stand-in for Play services' OnCompleteListener.
package B3;

public interface f_2 {
    void onComplete(j_2 task);
}
