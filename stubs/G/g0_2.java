// Stand-in for CameraX's ScreenFlash listener.
package G;

public interface g0_2 {
    void g();
}
