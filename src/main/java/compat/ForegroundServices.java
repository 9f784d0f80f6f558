/*
 * Starts a service through Context.startForegroundService, which expects the started service to
 * call startForeground soon after.
 */
package compat;

import android.content.Context;
import android.content.Intent;

public abstract class ForegroundServices {
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
