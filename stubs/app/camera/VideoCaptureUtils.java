// Stand-in for CameraX's video-capture check: a use case whose config names the VIDEO_CAPTURE type.
package app.camera;

import camerainternal.CaptureType;
import cameracore.UseCase;

public class VideoCaptureUtils {
    public static boolean isVideoCapture(UseCase useCase) { return useCase != null && useCase.captureType == CaptureType.VIDEO_CAPTURE; }
}
