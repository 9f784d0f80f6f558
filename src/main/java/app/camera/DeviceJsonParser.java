/*
 * Builds a Door from one device JSON object, filling defaults for absent or blank fields.
 */
package app.camera;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ble.board.Door;

import kotlin.text.StringsKt;

public abstract class DeviceJsonParser {
    public static final Door parseDevice(JSONObject d) {
        // optString yields "" for a missing key, so uid and bleKey can be empty, while an empty
        // name becomes "Dispositivo".
        String uid = d.optString("device_uid");
        String name = d.optString("name");
        String displayName = name.length() == 0 ? "Dispositivo" : name;
        String location = d.optString("location");
        // A location that is empty after trimming is stored as null.
        String text = StringsKt.trim(location).toString();
        if (text.length() == 0) {
            text = null;
        }
        JSONArray actionsArray = d.optJSONArray("actions");
        // A missing actions array gives an empty list; the pulse defaults to 5 seconds.
        int actionCount = actionsArray != null ? actionsArray.length() : 0;
        ArrayList actions = new ArrayList(actionCount);
        for (int index = 0; index < actionCount; index++) {
            actions.add(actionsArray.optString(index));
        }
        int pulse = d.optInt("default_pulse_seconds", 5);
        String bleKey = d.optString("ble_key");
        return new Door(uid, displayName, text, actions, pulse, bleKey);
    }
}
