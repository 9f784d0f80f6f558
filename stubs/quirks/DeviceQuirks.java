// Stand-in for CameraX's DeviceQuirks: the quirks present on this device, looked up by class.
package quirks;

import java.util.ArrayList;
import java.util.List;

public class DeviceQuirks {
    public static final DeviceQuirks QUIRKS = new DeviceQuirks();
    public final List<Object> quirks = new ArrayList<>();

    /** The first present quirk of that class, or null. */
    public <T> T get(Class<T> quirkClass) {
        for (Object q : quirks) if (quirkClass.isInstance(q)) return quirkClass.cast(q);
        return null;
    }
}
