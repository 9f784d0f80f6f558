// Stand-in for CameraX's EncoderCallback.
package encoder;

public interface EncodeListener {
    void onEncodeError(EncodeError error);

    void onEncodeStop();
}
