// Stand-in for CameraX's EncoderImpl; state is its unboxed InternalState (1 CONFIGURED, 2 STARTED, 3 PAUSED,
// 4 STOPPING, 5 PENDING_START, 6 PENDING_START_PAUSED, 7 PENDING_RELEASE, 8 ERROR, 9 RELEASED).
package encoder;

import app.camera.CameraLog;

public class CodecEncoder {
    public final String tag;
    public final Object input;
    public final MediaCodecHandle mediaCodec;
    public int state = 1;
    public boolean inputStopped, stopInsteadOfFlush, flushedAfterStop;

    public CodecEncoder(String tag, Object input, MediaCodecHandle mediaCodec) { this.tag = tag; this.input = input; this.mediaCodec = mediaCodec; }

    public void setState(int state) {
        CameraLog.debug(tag, "Transitioning encoder internal state: " + this.state + " --> " + state);
        this.state = state;
    }

    /**
     * Unlike CameraX's EncoderImpl, these run at once on the calling thread and ignore the current
     * state.
     */
    public void start() { mediaCodec.start(); setState(2); }

    public void pause() { setState(3); }

    public void reset() { mediaCodec.reset(); mediaCodec.configure(); }

    public void release() { mediaCodec.release(); setState(9); }
}
