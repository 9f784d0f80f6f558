// Stand-in for CameraX's DynamicRange: an encoding and a bit depth.
package surface;

public record DynamicRangeSpec(int encoding, int bitDepth) {
    public static final DynamicRangeSpec SDR = new DynamicRangeSpec(1, 8);
}
