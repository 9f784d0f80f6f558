// Stand-in for the BLE plugin's logger: a (its level), c logs an error, d a debug line.
package x4;

import android.util.Log;

public final class T_2 {
    public static m_2 a;

    public static void c(String message) {
        Log.e("BlePlugin", message);
    }

    public static void d(String message) {
        Log.d("BlePlugin", message);
    }
}
