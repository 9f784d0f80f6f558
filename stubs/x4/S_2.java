// Stand-in for the BLE plugin's registry of connected devices.
package x4;

import java.util.concurrent.ConcurrentHashMap;

public final class S_2 {
    public static final ConcurrentHashMap<Object, Object> a = new ConcurrentHashMap<>();
}
