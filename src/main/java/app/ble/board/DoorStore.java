package app.ble.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.camera.DeviceJsonParser;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

/**
 * Reads doors, session presence and the pending log from SharedPreferences. A null prefs gives
 * empty results or null, never an error.
 */
public final class DoorStore {

    public static volatile DoorStore instance;
    public static final Object lock = new Object();

    public final SharedPreferences prefs;

    public DoorStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static final class Companion {
        /** The one shared store, built once under lock over the app's private preferences. */
        public static DoorStore from(Context context) {
            DoorStore store = instance;
            if (store == null) {
                synchronized (lock) {
                    store = instance;
                    if (store == null) {
                        store = new DoorStore(context.getApplicationContext().getSharedPreferences("solralin_doors", 0));
                        instance = store;
                    }
                }
            }
            return store;
        }
    }

    /**
     * Returns an empty list when prefs, the payload key or the devices array is missing. It also
     * returns an empty list when the payload fails to parse.
     */
    public final List loadDevices() {
        EmptyList empty = EmptyList.INSTANCE;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            String payload = sharedPreferences.getString("payload", null);
            if (payload != null) {
                try {
                    JSONArray devices = new JSONObject(payload).optJSONArray("devices");
                    if (devices == null) {
                        devices = new JSONArray();
                    }
                    IntRange range = RangesKt.until(0, devices.length());
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (((IntProgressionIterator) iterator).hasNext()) {
                        // optJSONObject gives null for entries that are not objects. Those are
                        // skipped like entries whose uid is empty.
                        JSONObject object = devices.optJSONObject(((IntProgressionIterator) iterator).nextInt());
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
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = empty;
        }
        return (JSONArray) parsed;
    }

    /**
     * Entries keep the array order, and each one is read as a string.
     */
    public final ArrayList<String> readPendingLogEntries() throws JSONException {
        JSONArray pendingLog = readPendingLog();
        IntRange range = RangesKt.until(0, pendingLog.length());
        ArrayList<String> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            entries.add(pendingLog.getString(((IntProgressionIterator) iterator).nextInt()));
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
            user = ResultKt.createFailure(th);
        }
        return (String) (user instanceof Result.Failure ? null : user);
    }
}
