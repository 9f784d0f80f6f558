// Stand-in for CameraX's video DeviceQuirks: the quirks this device has, looked up by class.
package quirks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QuirkRegistry {
    public static final QuirkRegistry QUIRKS = new QuirkRegistry();
    public final List<Object> quirks = new CopyOnWriteArrayList<>();

    public Object get(Class<?> type) {
        for (Object q : quirks) if (type.isInstance(q)) return q;
        return null;
    }
}
