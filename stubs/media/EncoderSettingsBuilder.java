// Stand-in for CameraX's VideoEncoderConfig.Builder.
package media;

import android.util.Size;

import app.core.InputTimebase;
import encoder.DataSpaceInfo;
import encoder.EncoderSettings;

public class EncoderSettingsBuilder {
    public String mimeType;
    public int profile, colorFormat, frameRate, captureFrameRate, iFrameInterval, bitrate;
    public InputTimebase inputTimebase;
    public Size resolution;
    public DataSpaceInfo dataSpace;

    /**
     * Unlike CameraX's builder, this never rejects fields that were left unset.
     */
    public EncoderSettings build() { return new EncoderSettings(this); }
}
