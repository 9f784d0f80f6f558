// Stand-in for CameraX's ImageReaderProxy.
package M;

public interface o0_2 {
    Object acquireLatestImage();
}
