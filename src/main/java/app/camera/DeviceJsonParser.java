package app.camera;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ble.board.Door;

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
        String text = D5.l_2.x(location).toString();
        // An empty processed location is stored as null, not as an empty string.
        if (text.length() == 0) {
            text = null;
        }
        JSONArray actionsArray = d.optJSONArray("actions");
        A5.a_2 until = Q.h.b(0, actionsArray != null ? actionsArray.length() : 0);
        ArrayList actions = new ArrayList(k5.m_2.i(until, 10));
        Iterator it = until.iterator();
        while (((A5.b_2) it).s) {
            String action = actionsArray.optString(((A5.b_2) it).nextInt());
            actions.add(action);
        }
        int pulse = d.optInt("default_pulse_seconds", 5);
        String bleKey = d.optString("ble_key");
        return new Door(uid, displayName, text, actions, pulse, bleKey);
    }
}
