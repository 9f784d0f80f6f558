// Stand-in for CameraX's VideoEncoderSession; state is the unboxed enum (see unnamed.StateNames), 1 at first.
package recording;

import java.util.concurrent.Executor;

import codec.EncoderProvider;
import concurrent.AdapterFuture;
import concurrent.FutureCompleter;
import sequential.SerialExecutor;
import surface.SurfaceRequestImpl;

public class EncoderSession {
    public final EncoderProvider encoderProvider;
    public final SerialExecutor sessionExecutor;
    public final Executor mainExecutor;
    public int state = 1;
    public SurfaceRequestImpl surfaceRequest;
    public AdapterFuture readyFuture, releasedFuture;
    public FutureCompleter readyCompleter, releasedCompleter;
    public Object encoder;

    public EncoderSession(EncoderProvider encoderProvider, SerialExecutor sessionExecutor, Executor mainExecutor) {
        this.encoderProvider = encoderProvider;
        this.sessionExecutor = sessionExecutor;
        this.mainExecutor = mainExecutor;
    }
}
