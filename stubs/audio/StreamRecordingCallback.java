// Stand-in for AudioStreamImpl's recording callback: tells the stream's callback when its client is silenced.
package audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

public class StreamRecordingCallback extends AudioManager.AudioRecordingCallback {
    private final AudioStreamHandle stream;

    public StreamRecordingCallback(AudioStreamHandle stream) { this.stream = stream; }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        // Posts every matching config's silenced flag, even if unchanged, and never null-checks
        // the executor or callback, unlike CameraX.
        for (AudioRecordingConfiguration c : configs) {
            if (c.getClientAudioSessionId() != stream.audioRecord.getAudioSessionId()) continue;
            boolean silenced = c.isClientSilenced();
            stream.callbackExecutor.execute(() -> stream.callback.onSilenceStateChanged(silenced));
        }
    }
}
