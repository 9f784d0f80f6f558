// Stand-in for Media3's SeekMap.Unseekable: keeps its duration.
package extractor;

public class UnseekableSeekMap implements SeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) { this.durationUs = durationUs; }
}
