package app.camera;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ble.board.Door;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class DeviceJsonParser {
    /**
     * Missing strings come back empty from optString. An empty name shows as Dispositivo, missing
     * actions give an empty list, and pulse defaults to 5 seconds.
     */
    public static final Door parseDevice(JSONObject d) {
        String uid = d.optString("device_uid");
        String name = d.optString("name");
        String displayName = name.length() == 0 ? "Dispositivo" : name;
        String location = d.optString("location");
        String text = StringsKt.trim(location).toString();
        // An empty processed location is stored as null, not as an empty string.
        if (text.length() == 0) {
            text = null;
        }
        JSONArray actionsArray = d.optJSONArray("actions");
        IntRange until = RangesKt.until(0, actionsArray != null ? actionsArray.length() : 0);
        ArrayList actions = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
        Iterator it = until.iterator();
        while (((IntProgressionIterator) it).hasNext()) {
            String action = actionsArray.optString(((IntProgressionIterator) it).nextInt());
            actions.add(action);
        }
        int pulse = d.optInt("default_pulse_seconds", 5);
        String bleKey = d.optString("ble_key");
        return new Door(uid, displayName, text, actions, pulse, bleKey);
    }
}
