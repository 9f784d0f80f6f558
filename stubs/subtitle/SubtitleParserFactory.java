// Stand-in for Media3's SubtitleParser.Factory.
package subtitle;

import media.Format;

public interface SubtitleParserFactory {
    boolean supportsFormat(Format format);
    int getCueReplacementBehavior(Format format);
    SubtitleParser create(Format format);
}
