// Stand-in for Media3's analytics collector: the player it watches and its media-period queue tracker.
package analytics;

import playback.PlayerApi;
import tracking.PeriodQueueTracker;

public class EventCollector {
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public final PlayerApi player;

    public EventCollector(PlayerApi player) { this.player = player; }
}
