package mx.solralin.movil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ble.board.DoorStore;
import mx.solralin.movil.doors.DoorsWidgetProvider;

/** Test helpers: the stored doors and session, a placed doors widget and what it shows. */
public final class DoorsTestSupport {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The store is one per process; each test gets a new application, so the store is built again. */
    public static void newStore() {
        DoorStore.instance = null;
    }

    public static SharedPreferences prefs() {
        return DoorStore.Companion.from(app()).prefs;
    }

    public static SharedPreferences ui() {
        return app().getSharedPreferences("solralin_doors_ui", 0);
    }

    public static String door(String uid, String name, String location, String actions) {
        return "{\"device_uid\":\"" + uid + "\",\"name\":\"" + name + "\",\"location\":\"" + location
                + "\",\"actions\":[" + actions + "],\"ble_key\":\"00ff\"}";
    }

    public static void storeDoors(String... doors) {
        prefs().edit().putString("payload", "{\"devices\":[" + String.join(",", doors) + "]}").commit();
    }

    public static void storeSession(String user) {
        prefs().edit().putString("session", "{\"user\":\"" + user + "\"}").commit();
    }

    public static AppWidgetManager manager() {
        return AppWidgetManager.getInstance(app());
    }

    /** Places a doors widget as the launcher does: created, then told its size. */
    public static int placeWidget(int minWidth, int minHeight) {
        shadowOf(manager()).setAlwaysRecreateViewsDuringUpdate(true);
        int id = shadowOf(manager()).createWidget(DoorsWidgetProvider.class, R.layout.widget_doors);
        resize(id, minWidth, minHeight);
        return id;
    }

    public static void resize(int id, int minWidth, int minHeight) {
        Bundle options = new Bundle();
        options.putInt("appWidgetMinWidth", minWidth);
        options.putInt("appWidgetMinHeight", minHeight);
        manager().updateAppWidgetOptions(id, options);
        shadowOf(manager()).getAppWidgetProviderFor(id).onAppWidgetOptionsChanged(app(), manager(), id, options);
    }

    public static View widget(int id) {
        ShadowLooper.idleMainLooper();
        return shadowOf(manager()).getViewFor(id);
    }

    /** Hands the broadcasts sent to the doors widget on to its provider, as the system would. */
    public static void deliverWidgetBroadcasts() {
        ShadowLooper.idleMainLooper();
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(DoorsWidgetProvider.class.getName())) {
                new DoorsWidgetProvider().onReceive(app(), intent);
            }
        }
        shadowOf(app()).clearBroadcastIntents();
        ShadowLooper.idleMainLooper();
    }

    public static String text(View root, int viewId) {
        return ((TextView) root.findViewById(viewId)).getText().toString();
    }
}
