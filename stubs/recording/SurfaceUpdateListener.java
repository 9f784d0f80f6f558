// Stand-in for a CameraX surface-update listener.
package recording;

public interface SurfaceUpdateListener {
}
