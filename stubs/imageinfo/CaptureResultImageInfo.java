// Stand-in for CameraX's CameraCaptureResultImageInfo: keeps its capture result.
package imageinfo;

import app.core.CameraCaptureResult;

public class CaptureResultImageInfo {
    public final CameraCaptureResult captureResult;

    public CaptureResultImageInfo(CameraCaptureResult captureResult) { this.captureResult = captureResult; }
}
