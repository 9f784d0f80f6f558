// Stand-in for CameraX's DefaultSurfaceProcessor: its GL renderer and whether it has been released.
package processing;

public class SurfaceProcessorImpl {
    public final GlRenderer renderer = new GlRenderer();
    public volatile boolean released;
}
