// Stand-in for CameraX's Api29Impl for AudioRecord: recording-callback (un)registration.
package compat;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

public final class AudioRecordHelper {
    public static void registerRecordingCallback(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterRecordingCallback(AudioRecord record, AudioManager.AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }
}
