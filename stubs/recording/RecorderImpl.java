// Stand-in for CameraX's Recorder: its encoder session, executors, media spec, profiles and encoder settings.
package recording;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.core.ProfileSpec;
import codec.EncoderProvider;
import encoder.EncoderSettings;
import sequential.SerialExecutor;

public class RecorderImpl {
    public final EncoderProvider encoderProvider;
    public final SerialExecutor serialExecutor;
    public final Executor executor;
    public final AtomicReference<MediaSpecData> mediaSpecSource = new AtomicReference<>();
    public List<ProfileSpec> encoderProfiles = java.util.Collections.emptyList();
    public EncoderSession encoderSession;
    public EncoderSettings encoderSettings;
    public boolean dataSpaceWorkaround;
    public boolean persistentRecording;
    public Object videoEncoder;
    public Throwable setupError;

    public RecorderImpl(EncoderProvider encoderProvider, SerialExecutor serialExecutor, Executor executor) {
        this.encoderProvider = encoderProvider;
        this.serialExecutor = serialExecutor;
        this.executor = executor;
        this.encoderSession = new EncoderSession(encoderProvider, serialExecutor, executor);
    }

    public boolean hasPersistentRecording() { return persistentRecording; }

    public static Object requireValue(AtomicReference<?> source) {
        Object value = source.get();
        if (value == null) throw new IllegalStateException("No value set");
        return value;
    }
}
