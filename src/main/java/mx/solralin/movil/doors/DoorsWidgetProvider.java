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
    public static final int COMPANION = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            switch (action.hashCode()) {
                case 1361467355:
                    if (action.equals("mx.solralin.movil.doors.ARM_PANIC")) {
                        // The panic button stays armed for four seconds; an alarm disarms it afterwards.
                        long armedUntilMs = System.currentTimeMillis() + 4000;
                        SharedPreferences appContextDoorsPrefs = context.getApplicationContext().getSharedPreferences("solralin_doors_ui", 0);
                        appContextDoorsPrefs.edit().putLong("panic_armed_until", armedUntilMs).apply();
                        DoorsWidgetHelper.updateAllWidgets(context);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
                        if (alarmManager == null) {
                            return;
                        }
                        long triggerElapsed = SystemClock.elapsedRealtime() + (armedUntilMs - System.currentTimeMillis());
                        Intent disarmIntent = new Intent(context, DoorsWidgetProvider.class).setAction("mx.solralin.movil.doors.DISARM_PANIC").setData(Uri.parse("solralin://panic/disarm"));
                        PendingIntent disarmPending = PendingIntent.getBroadcast(context, 0, disarmIntent, 201326592);
                        alarmManager.set(3, triggerElapsed, disarmPending);
                        return;
                    }
                    break;
                case 431656767:
                    if (action.equals("mx.solralin.movil.doors.DISARM_PANIC")) {
                        SharedPreferences appContextDoorsPrefs2 = context.getApplicationContext().getSharedPreferences("solralin_doors_ui", 0);
                        appContextDoorsPrefs2.edit().remove("panic_armed_until").apply();
                        DoorsWidgetHelper.updateAllWidgets(context);
                        return;
                    }
                    break;
                case 1827253411:
                    if (action.equals("mx.solralin.movil.doors.OPEN")) {
                        String stringExtra = intent.getStringExtra("uid");
                        if (stringExtra == null) {
                            return;
                        }
                        int companion = DoorCommandService.COMPANION;
                        Intent serviceIntent = new Intent(context, DoorCommandService.class).putExtra("uid", stringExtra);
                        if (Build.VERSION.SDK_INT >= 26) {
                            ForegroundServices.startForegroundService(context, serviceIntent);
                            return;
                        } else {
                            context.startService(serviceIntent);
                            return;
                        }
                    }
                    break;
            }
        }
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
            Context baseContextFor = context.getApplicationContext();
            SharedPreferences doorsPrefs = baseContextFor.getSharedPreferences("solralin_doors_ui", 0);
            doorsPrefs.edit().remove("door_" + id).apply();
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        DoorsWidgetHelper.updateAppWidget(context, appWidgetManager, appWidgetId);
    }
}
