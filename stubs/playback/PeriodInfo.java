// Stand-in for Media3's Timeline.Period: a reusable period holder.
package playback;

public class PeriodInfo {
}
