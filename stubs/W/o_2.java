// Stand-in for CameraX's SurfaceOutputImpl keeping its close completer (B).
package W;

public class o_2 {
    public q0.i_2 B;
}
