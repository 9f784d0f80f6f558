// Stand-in for CameraX's CameraInternal: release() gives the future of its release.
package M;

public interface F_2 {
    K3.c_2 release();
}
