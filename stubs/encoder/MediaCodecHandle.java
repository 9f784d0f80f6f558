// Stand-in for android.media.MediaCodec: only its state (Configured, Executing, Flushed, Uninitialized, Released).
package encoder;

public class MediaCodecHandle {
    public String state = "Configured";

    public void configure() { state = "Configured"; }

    public void start() { state = "Executing"; }

    public void flush() { state = "Flushed"; }

    public void stop() { state = "Uninitialized"; }

    public void reset() { state = "Uninitialized"; }

    public void release() { state = "Released"; }
}
