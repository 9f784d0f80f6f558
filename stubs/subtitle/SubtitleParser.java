// Stand-in for Media3's SubtitleParser.
package subtitle;

public interface SubtitleParser {
}
