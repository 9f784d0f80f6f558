// Stand-in for the native-library loader's logger: logs via android.util.Log.
package nativelib;

import android.util.Log;

public class NativeLibLogger {
    public void log(String format, Object... args) { Log.v("NativeLib", String.format(format, args)); }
}
