// Stand-in for CameraX's profile-based video encoder config resolver: the default settings with the profile's values.
package profile;

import app.core.ProfileSpec;
import media.EncoderSettingsBuilder;
import mime.DefaultSettingsSupplier;

public class ProfileSettingsSupplier extends DefaultSettingsSupplier {
    public final int kind;
    public ProfileSpec videoProfile;

    public ProfileSettingsSupplier(int kind) {
        super(null, null, null, null, null, null);
        this.kind = kind;
    }

    @Override
    protected EncoderSettingsBuilder builder() {
        EncoderSettingsBuilder b = super.builder();
        b.profile = videoProfile.profile();
        b.bitrate = videoProfile.bitrate();
        return b;
    }
}
