// Stand-in for CameraX's CameraCaptureResult.
package results;

public class CaptureResultInfo {
}
