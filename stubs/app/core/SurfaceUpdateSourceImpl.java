// Stand-in for the implementation of a CameraX surface-update source (see SurfaceUpdateSource).
package app.core;

public class SurfaceUpdateSourceImpl extends SurfaceUpdateSource {
}
