// Stand-in for universal_ble's connection-change callback to Dart.
package universalble;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ConnectionListener {
    void onConnectionChanged(String deviceId, boolean connected, String error, Function1<Object, Unit> callback);
}
