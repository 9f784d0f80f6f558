// Stand-in for a Media3 player's event dispatch: holds the analytics collector.
package player;

import analytics.EventCollector;

public class PlaybackEvents {
    public final EventCollector eventCollector;

    public PlaybackEvents(EventCollector eventCollector) { this.eventCollector = eventCollector; }
}
