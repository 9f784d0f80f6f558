// Stand-in for CameraX video's DeviceQuirks: `a` holds the device's quirks; b(cls) finds one by type.
package i0;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static final a_2 a = new a_2();
    public final List<Object> quirks = new ArrayList<>();

    public <T> T b(Class<T> cls) {
        for (Object quirk : quirks) {
            if (cls.isInstance(quirk)) {
                return cls.cast(quirk);
            }
        }
        return null;
    }
}
