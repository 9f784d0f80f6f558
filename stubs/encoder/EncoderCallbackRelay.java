// Stand-in for CameraX's EncoderImpl.MediaCodecCallback: the encoder it reports for.
package encoder;

public class EncoderCallbackRelay {
    public final CodecEncoder encoder;

    public EncoderCallbackRelay(CodecEncoder encoder) { this.encoder = encoder; }
}
