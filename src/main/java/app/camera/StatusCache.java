/*
 * Reads a door's cached status JSON from private shared preferences and returns it only while
 * fresh. The entry lasts 24 s when a "true" or "false" ok flag is stored, and 30 s otherwise.
 */
package app.camera;

import android.content.Context;

public abstract class StatusCache {
    private static final String PREFS = "solralin_doors_ui";

    private static final long OK_TTL_MS = 24000L;
    private static final long ERR_TTL_MS = 30L * 1000L;

    public static String getStatus(Context context, String doorId) {
        var prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        var json = prefs.getString("status_".concat(doorId), null);
        if (json == null) return null;

        var prefs2 = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing timestamp reads as 0, so the age is the whole current time and the entry is
        // treated as expired.
        var ts = prefs2.getLong("status_at_".concat(doorId), 0L);
        // A stored "false" still counts as non-null and gets 24000 ms; a missing or other value
        // gets 30000 ms.
        var ttl = getStatusOk(context, doorId) != null ? OK_TTL_MS : ERR_TTL_MS;
        // Example: a status saved 25000 ms ago with an ok flag exceeds 24000 ms, so null is
        // returned.
        if (System.currentTimeMillis() - ts > ttl) return null;

        return json;
    }

    public static Boolean getStatusOk(Context context, String doorId) {
        var prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        var value = prefs.getString("status_ok_".concat(doorId), null);
        if (value == null) return null;

        switch (value) {
            case "true": return true;
            case "false": return false;
        }
        return null;
    }
}
