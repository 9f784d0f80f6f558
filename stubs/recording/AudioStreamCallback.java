// Stand-in for CameraX's AudioStream.AudioStreamCallback.
package recording;

public interface AudioStreamCallback {
    void onSilenceStateChanged(boolean silenced);
}
