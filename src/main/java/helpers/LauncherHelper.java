package helpers;

import android.content.Context;

/** Holds the application context for the doors channel. */
public final class LauncherHelper {
    public final Context context;

    public LauncherHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
