// Stand-in for CameraX's AudioStreamImpl: its AudioRecord, started/released flags and callbacks.
package audio;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import recording.AudioStreamCallback;

public class AudioStreamHandle {
    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean(), released = new AtomicBoolean();
    public AudioStreamCallback callback;
    public Executor callbackExecutor;
    public StreamRecordingCallback recordingCallback;

    /**
     * Takes a ready AudioRecord, where CameraX's AudioStreamImpl builds its own from audio
     * settings and a context.
     */
    public AudioStreamHandle(AudioRecord audioRecord) { this.audioRecord = audioRecord; }

    public void checkNotReleased() {
        if (released.get()) throw new IllegalStateException("AudioStream has been released.");
    }
}
