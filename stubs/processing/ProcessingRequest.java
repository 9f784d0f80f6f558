// Stand-in for CameraX's ProcessingRequest: requested rotation, crop and sensor-to-buffer transform.
package processing;

import android.graphics.Matrix;
import android.graphics.Rect;

public class ProcessingRequest {
    public final int rotationDegrees;
    public final Rect cropRect;
    public final Matrix sensorToBufferTransform;

    public ProcessingRequest(int rotationDegrees, Rect cropRect, Matrix sensorToBufferTransform) {
        this.rotationDegrees = rotationDegrees;
        this.cropRect = cropRect;
        this.sensorToBufferTransform = sensorToBufferTransform;
    }
}
