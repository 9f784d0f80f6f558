// Stand-in for the session's configure resolver: on the session executor, makes the encoder for the settings.
package support;

import concurrent.FutureCompleter;
import concurrent.FutureResolver;
import encoder.EncoderSettings;
import recording.EncoderSession;
import surface.SurfaceRequestImpl;

public class ConfigureResolver implements FutureResolver {
    private final EncoderSession session;
    private final SurfaceRequestImpl request;
    private final EncoderSettings settings;

    public ConfigureResolver(EncoderSession session, SurfaceRequestImpl request, EncoderSettings settings) { this.session = session; this.request = request; this.settings = settings; }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        session.sessionExecutor.execute(() -> {
            try { completer.set(session.encoderProvider.createEncoder(session.sessionExecutor, settings)); } catch (RuntimeException e) { completer.setException(e); }
        });
        return "ConfigureEncoderFuture " + session;
    }
}
