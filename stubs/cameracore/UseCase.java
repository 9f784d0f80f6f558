// Stand-in for CameraX's UseCase: keeps the capture type its config names (null when none).
package cameracore;

import camerainternal.CaptureType;

public class UseCase {
    public CaptureType captureType;

    public UseCase() {}

    public UseCase(CaptureType captureType) { this.captureType = captureType; }
}
