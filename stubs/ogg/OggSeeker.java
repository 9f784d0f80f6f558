// Stand-in for Media3's OggSeeker.
package ogg;

import extractor.ExtractorInput;
import extractor.SeekMap;

public interface OggSeeker {
    /**
     * Media3's read throws IOException; this stub declares none.
     */
    long read(ExtractorInput input);
    SeekMap createSeekMap();
    void startSeek(long targetGranule);
}
