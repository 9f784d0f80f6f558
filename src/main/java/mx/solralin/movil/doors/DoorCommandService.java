/*
 * Runs each widget open request as a foreground service: it posts an ongoing notification, looks
 * up the requested door in DoorStore by uid, records a per-door status in the shared UI prefs and
 * hands the Bluetooth work to a BoardConnector with a DoorCommandCallback. saveDoorStatus
 * refreshes every widget after each status change, and appendLogEntry keeps a capped JSON log of
 * command outcomes in the store's prefs.
 */
package mx.solralin.movil.doors;

import helpers.ForegroundCompat;
import helpers.NotificationChannels;

import app.ble.board.BleScanTask;
import app.ble.board.BoardConnector;
import app.ble.board.Door;
import app.ble.board.DoorCommandCallback;
import app.ble.board.DoorStore;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.widget.DoorsWidgetHelper;

import java.time.Instant;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DoorCommandService extends Service {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts commands handed to a connector; a failed lookup stops the service only while this is
     * zero or below.
     */
    public int activeCount;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, final int startId) {
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= 26 && nm != null) {
            NotificationChannels.prepare();
            NotificationChannel channel = NotificationChannels.create();
            NotificationChannels.configure(channel);
            nm.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, "solralin_doors").setSmallIcon(android.R.drawable.stat_sys_data_bluetooth).setContentTitle("Solralin").setPriority(NotificationCompat.PRIORITY_LOW).setContentText("Abriendo por Bluetooth…").setOngoing(true).build();
        // Foreground starts before any lookup or early return because the widget provider uses
        // startForegroundService on API 26 and up, which requires a prompt startForeground call.
        if (Build.VERSION.SDK_INT >= 29) {
            ForegroundCompat.startForeground(this, notification);
        } else {
            startForeground(7301, notification);
        }
        String uid = intent != null ? intent.getStringExtra("uid") : null;
        DoorStore store = DoorStore.Companion.from(this);
        Door door = null;
        if (uid != null) {
            // The first door with a matching uid wins; a missing intent or uid leaves door null.
            for (Door candidate : (List<Door>) store.loadDevices()) {
                if (candidate.uid.equals(uid)) {
                    door = candidate;
                    break;
                }
            }
        }
        String action = door != null ? door.preferredAction() : null;
        // A missing door, or one without a preferred action, gets a failed status, and stopping is
        // skipped while another command is still running.
        if (door == null || action == null) {
            if (uid != null) {
                saveDoorStatus(uid, "Esta puerta ya no está en el teléfono.", false);
            }
            if (this.activeCount <= 0) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        this.activeCount++;
        // Passing null success clears the ok flag, leaving an in-progress state.
        saveDoorStatus(door.uid, "Abriendo…", null);
        final Instant startedAt = Instant.now();
        DoorCommandCallback callback = new DoorCommandCallback(this, store, door, action, startedAt);
        BoardConnector connector = new BoardConnector(getApplicationContext(), door, action, door.pulseSeconds, callback);
        // The scan task runs on the connector's handler; the callback receives the store, door,
        // action and start time.
        connector.handler.post(new BleScanTask(connector, 0));
        return START_NOT_STICKY;
    }

    public static void appendLogEntry(DoorCommandService service, DoorStore store, Door door, String action, Instant at, boolean ok, String relayState, String error, int mask) {
        try {
            String relayValue;
            String errorValue;
            String uid = door.uid;
            // Bit 0x20 leaves out the relay state, bit 0x40 the error detail.
            if ((mask & 0x20) != 0) {
                relayValue = null;
            } else {
                relayValue = relayState;
            }
            if ((mask & 0x40) != 0) {
                errorValue = null;
            } else {
                errorValue = error;
            }
            JSONObject entry = new JSONObject();
            // The id joins epoch millis, a literal 000 and the uid, so 5 ms and uid A1 give
            // 5000-A1.
            entry.put("id", at.toEpochMilli() + "000-" + uid);
            entry.put("uid", uid);
            entry.put("action", action);
            entry.put("ok", ok);
            entry.put("at", at.toString());
            if (action.equals("pulse")) {
                entry.put("pulse_seconds", door.pulseSeconds);
            }
            if (errorValue != null) {
                entry.put("detail", errorValue);
            }
            if (relayValue != null) {
                entry.put("relay_state", relayValue);
            }
            // The session source is tried before payload; if both are null, no user field is
            // written.
            String user = store.readUserFrom("session");
            if (user == null) {
                user = store.readUserFrom("payload");
            }
            if (user != null) {
                entry.put("user", user);
            }
            JSONArray items = store.readPendingLog();
            items.put(entry.toString());
            // Keep only the newest 500 entries.
            JSONArray trimmed = new JSONArray();
            // With 503 items the loop starts at index 3 and keeps indices 3 to 502; with 500 or
            // fewer it keeps all of them.
            for (int index = Math.max(0, items.length() - 500); index < items.length(); index++) {
                trimmed.put(items.get(index));
            }
            SharedPreferences prefs = store.prefs;
            if (prefs != null) {
                prefs.edit().putString("pending_log", trimmed.toString()).apply();
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, propagates unchanged instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a door's status text, time and ok flag under uid-suffixed keys, e.g. status_A1,
     * status_at_A1 and status_ok_A1 for uid A1, removing each key whose argument is null.
     */
    public final void saveDoorStatus(String uid, String message, Boolean success) {
        SharedPreferences.Editor e = getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE).edit();
        if (message == null) {
            e.remove("status_".concat(uid));
            e.remove("status_at_".concat(uid));
        } else {
            e.putString("status_".concat(uid), message);
            e.putLong("status_at_".concat(uid), System.currentTimeMillis());
        }
        String okKey = "status_ok_".concat(uid);
        if (success == null) {
            e.remove(okKey);
        } else {
            // The flag is saved as the string true or false, not as a boolean preference.
            e.putString(okKey, String.valueOf(success.booleanValue()));
        }
        e.apply();
        DoorsWidgetHelper.updateAllWidgets(this);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
