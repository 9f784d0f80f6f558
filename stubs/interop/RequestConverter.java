// Stand-in for Camera2 interop's request conversion: the framework capture request a CameraX request wraps.
package interop;

import capture.CameraRequest;

public class RequestConverter {
    public static Object convert(CameraRequest request) { return request.captureRequest; }
}
