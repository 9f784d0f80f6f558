// Stand-in for CameraX's EncoderImpl.SurfaceInput: the encoder is fed through a surface.
package encoder;

public class SurfaceFeed {
}
