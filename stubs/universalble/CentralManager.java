// Stand-in for universal_ble's central manager: gatts awaiting their disconnect, and the connection listener.
package universalble;

import android.bluetooth.BluetoothGatt;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CentralManager {
    public final Set<BluetoothGatt> pendingDisconnects = ConcurrentHashMap.newKeySet();
    public ConnectionListener connectionListener;
}
