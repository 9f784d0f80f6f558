// Stand-in for Play services' GoogleApiAvailability.
package app.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * An interface here, while Play services' GoogleApiAvailability is a concrete class.
 */
public interface AvailabilityChecker {
    int getError(Context context, int minVersion);

    Intent getErrorResolutionIntent(int error, Context context, String tag);

    void showErrorNotification(Context context, int error, PendingIntent intent);
}
