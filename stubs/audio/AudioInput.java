// Stand-in for CameraX's AudioSource; state is its unboxed enum (1 CONFIGURED, 2 STARTED, 3 RELEASED).
package audio;

import java.util.concurrent.Executor;

import callbacks.AudioSourceCallback;

public class AudioInput {
    public int state = 1;
    public Executor callbackExecutor;
    public AudioSourceCallback callback;
}
