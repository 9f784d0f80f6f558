// Stand-in for CameraX's default video encoder config resolver: builds encoder settings from the request.
package mime;

import android.media.MediaCodecInfo;
import android.util.Range;
import android.util.Size;

import app.core.InputTimebase;
import encoder.DataSpaceInfo;
import function.SettingsSupplier;
import media.EncoderSettingsBuilder;
import recording.VideoSettings;
import surface.DynamicRangeSpec;

public class DefaultSettingsSupplier implements SettingsSupplier {
    /** Frame rate used when the request names none. */
    public static final Range<Integer> defaults = new Range<>(30, 30);
    public String mimeType;
    public InputTimebase inputTimebase;
    public VideoSettings videoSettings;
    public Size surfaceSize;
    public DynamicRangeSpec dynamicRange;
    public Range<Integer> frameRateRange;

    public DefaultSettingsSupplier(String mimeType, InputTimebase inputTimebase, VideoSettings videoSettings, Size surfaceSize, DynamicRangeSpec dynamicRange, Range<Integer> frameRateRange) {
        this.mimeType = mimeType;
        this.inputTimebase = inputTimebase;
        this.videoSettings = videoSettings;
        this.surfaceSize = surfaceSize;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
    }

    protected EncoderSettingsBuilder builder() {
        EncoderSettingsBuilder b = new EncoderSettingsBuilder();
        int fps = (frameRateRange != null ? frameRateRange : defaults).getUpper();
        b.mimeType = mimeType;
        b.profile = -1;
        b.inputTimebase = inputTimebase;
        b.resolution = surfaceSize;
        b.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        b.dataSpace = DataSpaceInfo.of(dynamicRange);
        b.frameRate = fps;
        b.captureFrameRate = fps;
        b.iFrameInterval = 1;
        // CameraX scales a base bitrate by resolution, frame rate and bit depth and clamps it to
        // the spec's range; here the setting is used as is.
        b.bitrate = videoSettings.bitrate();
        return b;
    }

    @Override
    public Object get() { return builder().build(); }
}
