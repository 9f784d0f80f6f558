// Stand-in for a CameraX capture request wrapping the framework's request.
package capture;

public class CameraRequest {
    public final Object captureRequest;

    public CameraRequest(Object captureRequest) { this.captureRequest = captureRequest; }
}
