package app.camera;

import android.util.Size;

import androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk;

import app.camera.L_2;

public abstract class EncoderInfoWrapper {
    /**
     * Wraps the video encoder info if the device requires some encoder info fixes.
     *
     * @param videoEncoderInfo the original video encoder info to wrap
     * @param videoSize the codec supported video size
     */
    public static k0.D_2 wrapEncoderInfo(
            k0.D_2 videoEncoderInfo, Size videoSize) {
        // Info that is already wrapped is not wrapped again, but it still gets the size added
        // below.
        if (!(videoEncoderInfo instanceof n0.d_2)) {
            if (i0.a_2.a.b(MediaCodecInfoReportIncorrectInfoQuirk.class) != null) {
                // The quirk is present: always wrap.
                videoEncoderInfo = new n0.d_2(videoEncoderInfo);
            } else if (videoSize != null
                    && !videoEncoderInfo.a(videoSize.getWidth(), videoSize.getHeight())) {
                // Logs the rejected size along with the widths and heights the info reports,
                // before wrapping.
                L_2.l(
                        "VideoEncoderInfoWrapper",
                        "Detected that the device does not support a size "
                                + videoSize
                                + " that should be valid in widths/heights = "
                                + videoEncoderInfo.h()
                                + "/"
                                + videoEncoderInfo.j());
                videoEncoderInfo = new n0.d_2(videoEncoderInfo);
            }
        }

        // Some devices do not reflect the size from getSupportedVideoSizesRaw in getSupportedWidths.
        // Add the size to the list of supported sizes.
        if (videoSize != null && videoEncoderInfo instanceof n0.d_2) {
            ((n0.d_2) videoEncoderInfo).e.add(videoSize);
        }

        return videoEncoderInfo;
    }
}
