// Stand-in for CameraX's capture-callback notifier: told when a capture request completed or failed.
package app.core;

import results.CaptureResultInfo;
import support.CaptureFailureInfo;

public interface CaptureNotifier {
    void notifyCompleted(Object request, CaptureResultInfo result);

    void notifyFailed(Object request, CaptureFailureInfo failure);
}
