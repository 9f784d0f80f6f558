// Stand-in for CameraX's SurfaceOutput: a surface a processor draws into.
package processing;

public class OutputSurface {
}
