// Stand-in for CameraX's DualSurfaceProcessor: its GL renderer and whether it has been released.
package dualprocessing;

import processing.GlRenderer;

public class DualSurfaceProcessorImpl {
    public final GlRenderer renderer = new GlRenderer();
    public volatile boolean released;
}
