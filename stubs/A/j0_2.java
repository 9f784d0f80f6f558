// Stand-in for CameraPipe's camera metadata over the framework's CameraCharacteristics.
package A;

import android.hardware.camera2.CameraCharacteristics;

public class j0_2 implements z.r_2 {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public j0_2(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    /** The characteristic's value, or null when the camera does not report it. */
    public Object c(CameraCharacteristics.Key<?> key) { return characteristics.get(key); }
}
