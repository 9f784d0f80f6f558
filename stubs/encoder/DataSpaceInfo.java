// Stand-in for CameraX's VideoEncoderDataSpace: MediaFormat colour standard, transfer and range.
package encoder;

import android.media.MediaFormat;

import surface.DynamicRangeSpec;

public record DataSpaceInfo(int standard, int transfer, int range) {
    public static final DataSpaceInfo UNSPECIFIED = new DataSpaceInfo(0, 0, 0);
    public static final DataSpaceInfo BT709 = new DataSpaceInfo(MediaFormat.COLOR_STANDARD_BT709, MediaFormat.COLOR_TRANSFER_SDR_VIDEO, MediaFormat.COLOR_RANGE_LIMITED);
    public static final DataSpaceInfo BT2020_HLG = new DataSpaceInfo(MediaFormat.COLOR_STANDARD_BT2020, MediaFormat.COLOR_TRANSFER_HLG, MediaFormat.COLOR_RANGE_LIMITED);

    /** HDR (above 8 bits) is BT.2020 HLG; SDR is left unspecified. */
    public static DataSpaceInfo of(DynamicRangeSpec range) { return range != null && range.bitDepth() > 8 ? BT2020_HLG : UNSPECIFIED; }
}
