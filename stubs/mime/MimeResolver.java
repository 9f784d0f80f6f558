// Stand-in for CameraX's video mime resolution: the spec's mime, with the first profile of that mime.
package mime;

import java.util.List;

import app.core.ProfileSpec;
import recording.MediaSpecData;
import surface.DynamicRangeSpec;

public final class MimeResolver {
    public static MimeInfo resolveVideoMime(DynamicRangeSpec range, MediaSpecData spec, List<ProfileSpec> profiles) {
        for (ProfileSpec p : profiles) if (p.mimeType().equals(spec.videoMime)) return new MimeInfo(spec.videoMime, p);
        return new MimeInfo(spec.videoMime, null);
    }
}
