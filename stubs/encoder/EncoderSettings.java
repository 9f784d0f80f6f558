// Stand-in for CameraX's VideoEncoderConfig.
package encoder;

import android.util.Size;

import app.core.InputTimebase;
import media.EncoderSettingsBuilder;

public class EncoderSettings {
    public final String mimeType;
    public final int profile, colorFormat, frameRate, captureFrameRate, iFrameInterval, bitrate;
    public final InputTimebase inputTimebase;
    public final Size resolution;
    public final DataSpaceInfo dataSpace;

    /**
     * Copies fields without checks, unlike CameraX's builder, which throws when a required value
     * is unset.
     */
    public EncoderSettings(EncoderSettingsBuilder b) {
        mimeType = b.mimeType; profile = b.profile; colorFormat = b.colorFormat; frameRate = b.frameRate;
        captureFrameRate = b.captureFrameRate; iFrameInterval = b.iFrameInterval; bitrate = b.bitrate;
        inputTimebase = b.inputTimebase; resolution = b.resolution; dataSpace = b.dataSpace;
    }
}
