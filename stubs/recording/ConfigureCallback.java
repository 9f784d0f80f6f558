// Stand-in for the Recorder's callback on a configured encoder session: keeps the encoder or the setup error.
package recording;

import app.camera.CameraLog;
import futures.FutureCallback;

public class ConfigureCallback implements FutureCallback {
    private final int kind;
    private final RecorderSurfaceTask task;
    private final EncoderSession session;

    public ConfigureCallback(int kind, RecorderSurfaceTask task, EncoderSession session) { this.kind = kind; this.task = task; this.session = session; }

    @Override
    public void onSuccess(Object encoder) { task.recorder.videoEncoder = encoder; }

    @Override
    public void onFailure(Throwable error) {
        CameraLog.warn("Recorder", "VideoEncoder Setup error: " + error);
        task.recorder.setupError = error;
    }
}
