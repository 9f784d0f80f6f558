// Stand-in for Media3's ExtractorOutput.
package extractor;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);
    void endTracks();
    void seekMap(SeekMap seekMap);
}
