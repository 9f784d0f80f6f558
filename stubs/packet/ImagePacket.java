// Stand-in for CameraX's ProcessingNode image packet: the values it is given.
package packet;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;
import app.core.CameraCaptureResult;
import cameracore.ImageProxy;
import imageutil.Exif;

public class ImagePacket {
    public final ImageProxy image;
    public final Exif exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;
    public final CameraCaptureResult captureResult;

    /**
     * Checks nothing, unlike CameraX's Packet.of, which reads format and size off the image and
     * demands Exif for JPEG.
     */
    public ImagePacket(ImageProxy image, Exif exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix sensorToBufferTransform, CameraCaptureResult captureResult) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.captureResult = captureResult;
    }
}
