// Stand-in for ExoPlayer DefaultAudioSink's shared AudioTrack release state.
package audiosink;

import java.util.concurrent.ExecutorService;

public final class AudioTrackReleaser {
    public static final Object LOCK = new Object();
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;
}
