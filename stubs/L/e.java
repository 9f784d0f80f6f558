// Stand-in for CameraX's capture error: a (request id), b (the exception).
package L;

public class e {
    public final int a;
    public final G.i0_2 b;

    public e(int a, G.i0_2 b) {
        this.a = a;
        this.b = b;
    }
}
