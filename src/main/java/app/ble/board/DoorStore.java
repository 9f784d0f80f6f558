/*
 * Reads door data stored as JSON strings in one private SharedPreferences file, through a
 * singleton that is created lazily. loadDevices turns the stored payload into Door objects, and
 * hasSession checks whether a session is stored. The pending-log readers return the queued
 * entries, and readUserFrom takes a user name out of a stored JSON object. Each reader handles
 * missing preferences, absent keys and unreadable JSON by returning an empty result or null.
 */
package app.ble.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.camera.DeviceJsonParser;

import kotlin.collections.EmptyList;

public final class DoorStore {

    /**
     * volatile so that a store published by one thread is seen fully built by the lock-free first
     * check on other threads.
     */
    public static volatile DoorStore instance;
    public static final Object lock = new Object();

    public final SharedPreferences prefs;

    public DoorStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static final class Companion {
        /** The one shared store, built once under lock over the app's private preferences. */
        public static DoorStore from(Context context) {
            // Double-checked locking: after first use the unlocked read is fast, and the second
            // read inside the lock keeps two threads from each creating a store. The application
            // context is used so the store does not hold on to a shorter-lived context.
            DoorStore store = instance;
            if (store == null) {
                synchronized (lock) {
                    store = instance;
                    if (store == null) {
                        store = new DoorStore(context.getApplicationContext().getSharedPreferences("solralin_doors", Context.MODE_PRIVATE));
                        instance = store;
                    }
                }
            }
            return store;
        }
    }

    public final List loadDevices() {
        // The empty result is Kotlin's shared immutable list, while a parsed result is a mutable
        // ArrayList, so only the latter can be added to.
        EmptyList empty = EmptyList.INSTANCE;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            String payload = sharedPreferences.getString("payload", null);
            if (payload != null) {
                try {
                    // A payload without a devices array gives an empty list, not an error, and
                    // entries that are not JSON objects are skipped.
                    JSONArray devices = new JSONObject(payload).optJSONArray("devices");
                    if (devices == null) {
                        devices = new JSONArray();
                    }
                    ArrayList list = new ArrayList<>();
                    for (int index = 0; index < devices.length(); index++) {
                        JSONObject object = devices.optJSONObject(index);
                        Door door;
                        // Se descartan las entradas sin uid.
                        if (object != null && (door = DeviceJsonParser.parseDevice(object)).uid.length() > 0) {
                            list.add(door);
                        }
                    }
                    return list;
                } catch (Exception e) {
                    Log.w("DoorStore", "payload ilegible", e);
                    return empty;
                }
            }
        }
        return empty;
    }

    public final boolean hasSession() {
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences != null && sharedPreferences.contains("session");
    }

    public final JSONArray readPendingLog() {
        JSONArray empty = new JSONArray();
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            return empty;
        }
        String string = sharedPreferences.getString("pending_log", null);
        if (string == null) {
            return empty;
        }
        try {
            // Stored text that is not a JSON array gives an empty array instead of an exception.
            return new JSONArray(string);
        } catch (JSONException e) {
            return empty;
        }
    }

    public final ArrayList<String> readPendingLogEntries() throws JSONException {
        JSONArray pendingLog = readPendingLog();
        // Sized to the array length up front; entries keep their stored order.
        ArrayList<String> entries = new ArrayList<>(pendingLog.length());
        for (int index = 0; index < pendingLog.length(); index++) {
            entries.add(pendingLog.getString(index));
        }
        return entries;
    }

    public final String readUserFrom(String key) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            return null;
        }
        String string = sharedPreferences.getString(key, null);
        if (string == null) {
            return null;
        }
        try {
            String user = new JSONObject(string).optString("user");
            // optString returns "" when "user" is missing, so a missing user and an empty user
            // both come back as null.
            return user.length() == 0 ? null : user;
        } catch (JSONException e) {
            return null;
        }
    }
}
