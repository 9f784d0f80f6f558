// Stand-in for CameraX's CameraCaptureFailure.
package support;

public class CaptureFailureInfo {
}
