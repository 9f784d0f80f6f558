// Stand-in for the session's configure callback: keeps the encoder and becomes READY, or logs and is RELEASED.
package recording;

import app.camera.CameraLog;
import futures.FutureCallback;

public class SessionCallback implements FutureCallback {
    private final EncoderSession session;
    private final int kind;

    public SessionCallback(EncoderSession session, int kind) { this.session = session; this.kind = kind; }

    @Override
    public void onSuccess(Object encoder) {
        session.encoder = encoder;
        session.state = 4;
        if (session.readyCompleter != null) session.readyCompleter.set(encoder);
    }

    @Override
    public void onFailure(Throwable error) {
        CameraLog.warn("VideoEncoderSession", "VideoEncoder configuration failed: " + error);
        session.state = 5;
    }
}
