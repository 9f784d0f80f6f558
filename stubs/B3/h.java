// Stand-in for Play services' OnSuccessListener.
package B3;

public interface h {
    void c(Object result);
}
