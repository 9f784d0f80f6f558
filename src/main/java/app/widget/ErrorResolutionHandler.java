/*
 * Processes messages on the creating thread's looper, or on the main looper if that thread has
 * none. A message with what 1 asks the availability checker for the error matching the current
 * status code and, for codes 1, 2, 3 and 9 only, shows a notification whose tap launches the
 * resolution intent. Every other what value is only logged as a warning.
 */
package app.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import handler.BaseHandler;

public final class ErrorResolutionHandler extends BaseHandler {
    public final AvailabilityChecker availability;
    public final Context appContext;

    public ErrorResolutionHandler(AvailabilityChecker availability, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.availability = availability;
        // Keeps the application context, so the handler holds no reference to a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            int i2 = ApiStatus.statusCode;
            AvailabilityChecker availabilityChecker = this.availability;
            Context context = this.appContext;
            int error = availabilityChecker.getError(context, i2);
            int versionCode = ServicesUtil.versionCode;
            // Only these errors can be resolved by the user.
            if (error != 1 && error != 2 && error != 3 && error != 9) {
                return;
            }
            Intent errorResolutionIntent = availabilityChecker.getErrorResolutionIntent(error, context, "n");
            // Without a resolution intent the notification is shown with no tap action.
            availabilityChecker.showErrorNotification(context, error, errorResolutionIntent == null ? null : PendingIntent.getActivity(context, 0, errorResolutionIntent, 201326592));
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Don't know how to handle this message: ");
        sb.append(i);
        Log.w("GoogleApiAvailability", sb.toString());
    }
}
