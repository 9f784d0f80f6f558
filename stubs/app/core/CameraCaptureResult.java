// Stand-in for CameraX's CameraCaptureResult.
package app.core;

import android.hardware.camera2.CaptureResult;

/**
 * Unlike CameraX, the state enums returned here hold only UNKNOWN.
 */
public interface CameraCaptureResult {
    TagBundle getTagBundle();
    long getTimestamp();
    AfState getAfState();
    AeState getAeState();
    AwbState getAwbState();
    CaptureResult getCaptureResult();
}
