// Stand-in for CameraX's ImageCaptureException: a message, an error code and a cause.
package cameracore;

public class ImageCaptureException extends Exception {
    public final int imageCaptureError;

    public ImageCaptureException(String message, int imageCaptureError, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
