// Stand-in for Flutter's KeyEventChannel response handler.
package J4;

public interface w_2 {
    void f(boolean handled);
}
