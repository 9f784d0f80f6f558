// Stand-in for Media3's ExoPlayer implementation: its current timeline and current period.
package player;

import playback.PlayerApi;

public class PlayerImpl implements PlayerApi {
    public Object timeline;
    public Object currentPeriodUid;

    public Object getCurrentTimeline() { return timeline; }

    @Override
    public Object getCurrentPeriodUid() { return currentPeriodUid; }
}
