// Stand-in for ML Kit's logger: holds its context, shared prefs and transport holder.
package app.camera;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class MlKitLogger {
    public static final Object SHARED_STATE = new Object();
    public final Context context;
    public final SharedPrefManager prefs;
    public final TransportHolder holder;

    public MlKitLogger(Context context, SharedPrefManager prefs, TransportHolder holder) {
        this.context = context;
        this.prefs = prefs;
        this.holder = holder;
    }
}
