// Stand-in for CameraX's MediaSpec: the output video mime type and the video settings.
package recording;

public class MediaSpecData {
    public final String videoMime;
    public final VideoSettings videoSettings;

    public MediaSpecData(String videoMime, VideoSettings videoSettings) { this.videoMime = videoMime; this.videoSettings = videoSettings; }
}
