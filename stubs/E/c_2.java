// Stand-in for CameraPipe's camera-devices provider: reads metadata through the framework's CameraManager.
package E;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class c_2 {
    public final CameraManager cameraManager;

    public c_2(CameraManager cameraManager) { this.cameraManager = cameraManager; }

    /** The metadata of camera cameraId; access refused by the system surfaces as z.G_2. */
    public static z.r_2 b(c_2 provider, String cameraId) {
        try {
            return new A.j0_2(cameraId, provider.cameraManager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException e) {
            throw new z.G_2("Camera " + cameraId + " could not be accessed", e);
        }
    }
}
