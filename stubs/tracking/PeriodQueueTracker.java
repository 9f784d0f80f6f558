// Stand-in for Media3's media-period queue tracker: the queue, the playing/reading/current periods, the timeline.
package tracking;

import java.util.Objects;

import immutable.FrozenList;
import playback.PeriodInfo;
import playback.PlayerApi;
import source.PeriodId;

public class PeriodQueueTracker {
    public FrozenList queue = FrozenList.copyOf(java.util.Collections.emptyList());
    public PeriodId playingPeriodId, readingPeriodId, currentPeriodId;
    public final PeriodInfo period = new PeriodInfo();
    public Object timeline;

    /** The queued period the player is on; with an empty queue, the playing period if it is that one. */
    public static PeriodId resolveCurrent(PlayerApi player, FrozenList queue, PeriodId playing, PeriodInfo period) {
        Object uid = player.getCurrentPeriodUid();
        for (Object id : queue) if (Objects.equals(((PeriodId) id).periodUid(), uid)) return (PeriodId) id;
        return queue.isEmpty() && playing != null && Objects.equals(playing.periodUid(), uid) ? playing : null;
    }

    public void updateTimeline(Object timeline) { this.timeline = timeline; }
}
