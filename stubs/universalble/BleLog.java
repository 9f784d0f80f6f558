// Stand-in for universal_ble's logger: logs through android.util.Log.
package universalble;

import android.util.Log;

public class BleLog extends BleLogState {
    public static final BleLogState INSTANCE = new BleLog();

    public static void log(String message) { Log.d("UniversalBle", message); }
}
