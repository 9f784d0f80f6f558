// Stand-in for CameraX's EncoderImpl.ByteBufferInput: its state and the observers of it, each with its executor.
package encoder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.core.StateObserver;
import buffer.BufferProviderState;

public class BufferInput {
    public final Map<StateObserver, Executor> observers = new LinkedHashMap<>();
    public BufferProviderState state = BufferProviderState.INACTIVE;
}
