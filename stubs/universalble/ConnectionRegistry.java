// Stand-in for universal_ble's registry of device addresses whose connection change is already handled.
package universalble;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ConnectionRegistry {
    public static final Set<String> handled = ConcurrentHashMap.newKeySet();

    public static boolean isHandled(String address) { return handled.contains(address); }
}
