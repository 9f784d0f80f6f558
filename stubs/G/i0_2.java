// Stand-in for CameraX's ImageCaptureException (a = error code).
package G;

public class i0_2 extends Exception {
    public final int a;

    public i0_2(String message, int a, Throwable cause) {
        super(message, cause);
        this.a = a;
    }
}
