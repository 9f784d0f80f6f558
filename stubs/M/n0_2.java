// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package M;

public interface n0_2 {
    void d(o0_2 reader);
}
