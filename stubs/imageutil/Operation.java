// Stand-in for CameraX's processing-pipeline Operation: turns an input into an output.
package imageutil;

import cameracore.ImageCaptureException;

public interface Operation {
    Object apply(Object input) throws ImageCaptureException;
}
