// Stand-in for Media3's Player interface: the uid of the period now playing.
package playback;

public interface PlayerApi {
    Object getCurrentPeriodUid();
}
