// Stand-in for CameraX's VideoMimeInfo: the mime type and the matching profile, if any.
package mime;

import app.core.ProfileSpec;

public class MimeInfo {
    public final String mimeType;
    public final ProfileSpec profile;

    public MimeInfo(String mimeType, ProfileSpec profile) { this.mimeType = mimeType; this.profile = profile; }
}
