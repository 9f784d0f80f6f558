package helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The "solralin_doors" channel that the door service's notification names. */
public abstract class NotificationChannels {
    public static void prepare() {
        // Nothing has to be set up before the channel is built.
    }

    public static NotificationChannel create() {
        return new NotificationChannel("solralin_doors", "Puertas", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
