/*
 * Receives the doors widget's broadcasts. It arms and disarms a timed panic state kept in the
 * shared UI prefs, starts DoorCommandService for an open request carrying a door uid, and passes
 * any other action to the base class. The standard widget callbacks redraw widgets through
 * DoorsWidgetHelper and remove a deleted widget's door_<id> mapping.
 */
package mx.solralin.movil.doors;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import app.widget.DoorsWidgetHelper;

import compat.ForegroundServices;

public final class DoorsWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "mx.solralin.movil.doors.ARM_PANIC":
                    // The panic button stays armed for four seconds; an alarm disarms it afterwards.
                    long armedUntilMs = System.currentTimeMillis() + 4000;
                    SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE);
                    prefs.edit().putLong("panic_armed_until", armedUntilMs).apply();
                    DoorsWidgetHelper.updateAllWidgets(context);
                    AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
                    if (alarmManager == null) {
                        return;
                    }
                    // Converts the wall-clock deadline into elapsed-realtime time, so the alarm is
                    // unaffected by clock changes; e.g. if 3 ms passed since armedUntilMs was set,
                    // the alarm fires 3997 ms from now.
                    long triggerElapsed = SystemClock.elapsedRealtime() + (armedUntilMs - System.currentTimeMillis());
                    Intent disarmIntent = new Intent(context, DoorsWidgetProvider.class).setAction("mx.solralin.movil.doors.DISARM_PANIC").setData(Uri.parse("solralin://panic/disarm"));
                    // A fixed request code and fixed data with FLAG_UPDATE_CURRENT give the same
                    // PendingIntent each time, so arming again replaces the pending alarm rather
                    // than adding a second one.
                    PendingIntent disarmPending = PendingIntent.getBroadcast(context, 0, disarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME, triggerElapsed, disarmPending);
                    return;
                case "mx.solralin.movil.doors.DISARM_PANIC":
                    context.getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE).edit().remove("panic_armed_until").apply();
                    DoorsWidgetHelper.updateAllWidgets(context);
                    return;
                case "mx.solralin.movil.doors.OPEN":
                    String uid = intent.getStringExtra("uid");
                    // An open request without a uid is ignored, so no foreground service is
                    // started.
                    if (uid == null) {
                        return;
                    }
                    Intent serviceIntent = new Intent(context, DoorCommandService.class).putExtra("uid", uid);
                    // On API 26 and up a service launched from the background needs a foreground
                    // start; DoorCommandService then calls startForeground at once.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ForegroundServices.startForegroundService(context, serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                    return;
            }
        }
        // Actions other than the three custom ones reach the base class, which dispatches them to
        // onUpdate, onDeleted and the other widget callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        for (int id : ids) {
            DoorsWidgetHelper.updateAppWidget(context, manager, id);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] ids) {
        for (int id : ids) {
            // Drops each removed widget's door mapping, which DoorWidgetConfigActivity wrote.
            context.getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE).edit().remove("door_" + id).apply();
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        DoorsWidgetHelper.updateAppWidget(context, appWidgetManager, appWidgetId);
    }
}
