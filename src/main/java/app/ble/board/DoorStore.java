package app.ble.board;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k5.s_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.camera.DeviceJsonParser;
import app.camera.k6;

/**
 * Reads doors, session presence and the pending log from SharedPreferences. A null prefs gives
 * empty results or null, never an error.
 */
public final class DoorStore {

    public static volatile DoorStore instance;
    public static final K2.g_2 lock = new K2.g_2(22);

    public final SharedPreferences prefs;

    public DoorStore(r2.b_2 prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns an empty list when prefs, the payload key or the devices array is missing. It also
     * returns an empty list when the payload fails to parse.
     */
    public final List loadDevices() {
        s_2 empty = s_2.q;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            String payload = sharedPreferences.getString("payload", null);
            if (payload != null) {
                try {
                    JSONArray devices = new JSONObject(payload).optJSONArray("devices");
                    if (devices == null) {
                        devices = new JSONArray();
                    }
                    A5.a_2 range = Q.h.b(0, devices.length());
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (((A5.b_2) iterator).s) {
                        // optJSONObject gives null for entries that are not objects. Those are
                        // skipped like entries whose uid is empty.
                        JSONObject object = devices.optJSONObject(((A5.b_2) iterator).nextInt());
                        Door door;
                        // Se descartan las entradas sin uid.
                        if (object == null || (door = DeviceJsonParser.parseDevice(object)).uid.length() <= 0) {
                            door = null;
                        }
                        if (door != null) {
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

    /**
     * Only checks that the session key exists; its content is not read.
     */
    public final boolean hasSession() {
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences != null && sharedPreferences.contains("session");
    }

    /**
     * A missing key or unparsable text both yield a new empty array. The stored value is left
     * untouched.
     */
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
        Object parsed;
        try {
            parsed = new JSONArray(string);
        } catch (Throwable th) {
            parsed = k6.a(th);
        }
        if (parsed instanceof j5.e) {
            parsed = empty;
        }
        return (JSONArray) parsed;
    }

    /**
     * Entries keep the array order, and each one is read as a string.
     */
    public final ArrayList readPendingLogEntries() throws JSONException {
        JSONArray pendingLog = readPendingLog();
        A5.a_2 range = Q.h.b(0, pendingLog.length());
        ArrayList entries = new ArrayList<>(k5.m_2.i(range, 10));
        Iterator iterator = range.iterator();
        while (((A5.b_2) iterator).s) {
            entries.add(pendingLog.getString(((A5.b_2) iterator).nextInt()));
        }
        return entries;
    }

    /**
     * Returns the user field of the JSON stored under key. A missing key, a missing or empty user,
     * or unreadable JSON all give null.
     */
    public final String readUserFrom(String key) {
        SharedPreferences sharedPreferences = this.prefs;
        Object user = null;
        if (sharedPreferences == null) {
            return null;
        }
        String string = sharedPreferences.getString(key, null);
        if (string == null) {
            return null;
        }
        try {
            user = new JSONObject(string).optString("user");
            if (((String) user).length() == 0) {
                user = null;
            }
        } catch (Throwable th) {
            user = k6.a(th);
        }
        return (String) (user instanceof j5.e ? null : user);
    }
}
