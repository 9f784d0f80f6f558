// Stand-in for ExoPlayer's AudioSink.Listener: told when an AudioTrack has been released.
package media;

public interface AudioSinkListener {
    void onAudioTrackReleased();
}
