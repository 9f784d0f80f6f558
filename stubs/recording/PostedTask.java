// Stand-in for the audio sink's posted task: tells the listener its AudioTrack was released.
package recording;

import media.AudioSinkListener;

public class PostedTask implements Runnable {
    private final AudioSinkListener listener;
    private final int kind;

    public PostedTask(AudioSinkListener listener, int kind) { this.listener = listener; this.kind = kind; }

    @Override
    public void run() { listener.onAudioTrackReleased(); }
}
