/*
 * These Robolectric tests cover how DoorStore.loadDevices turns the stored JSON payload into Door
 * objects and how StatusCache expires stored status texts. The two kinds of status have different
 * lifetimes. Each test starts from a new store made through the shared test support.
 */
package app.ble.board;

import static mx.solralin.movil.DoorsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.StatusCache;

@RunWith(RobolectricTestRunner.class)
public class StoredDoorsTest {
    @Before
    public void setUp() {
        newStore();
    }

    @Test
    public void loadDevicesParsesThePayloadAndSkipsWhatItCannotUse() {
        // One usable entry with blanks, one with no device_uid, a bare number, and one with
        // padding and a pulse.
        prefs().edit().putString("payload", "{\"devices\":[{\"device_uid\":\"a1\",\"name\":\"\",\"location\":\"  \",\"actions\":[\"open\"],"
                + "\"ble_key\":\"0a\"},{\"name\":\"sin uid\"},7,{\"device_uid\":\"b2\",\"name\":\"Patio\",\"location\":\" Norte \","
                + "\"default_pulse_seconds\":3}]}").commit();
        List<Door> doors = DoorStore.Companion.from(app()).loadDevices();
        // The entry without device_uid and the number 7 are skipped, leaving 2.
        assertEquals(2, doors.size());
        // An empty name becomes "Dispositivo", a blank location becomes null, and a missing pulse
        // becomes 5.
        assertEquals(new Door("a1", "Dispositivo", null, new java.util.ArrayList<>(Arrays.asList("open")), 5, "0a"), doors.get(0));
        assertEquals("Norte", doors.get(1).location);
        assertEquals(3, doors.get(1).pulseSeconds);
        // Location is trimmed, and a missing actions list gives an empty list.
        assertTrue(doors.get(1).actions.isEmpty());

        prefs().edit().putString("payload", "{not json").commit();
        // Malformed JSON yields an empty list instead of an exception.
        assertTrue(DoorStore.Companion.from(app()).loadDevices().isEmpty());
    }

    @Test
    public void aStatusWithAResultLasts24SecondsAndOneWithout30() {
        long now = System.currentTimeMillis();
        // a: success, 25 s old. b: no result, 25 s old. c: failure, 20 s old.
        ui().edit().putString("status_a", "Abierto").putString("status_ok_a", "true").putLong("status_at_a", now - 25_000)
                .putString("status_b", "Abriendo…").putLong("status_at_b", now - 25_000)
                .putString("status_c", "Sin red").putString("status_ok_c", "false").putLong("status_at_c", now - 20_000).commit();
        // 25 s is past the 24 s allowed when a result is stored.
        assertNull(StatusCache.getStatus(app(), "a"));
        // 25 s is within the 30 s allowed when there is no result.
        assertEquals("Abriendo…", StatusCache.getStatus(app(), "b"));
        assertEquals("Sin red", StatusCache.getStatus(app(), "c"));
        assertEquals(Boolean.FALSE, StatusCache.getStatusOk(app(), "c"));
        assertNull(StatusCache.getStatusOk(app(), "b"));

        // At 31 s the result-less status has expired too.
        ui().edit().putLong("status_at_b", now - 31_000).commit();
        assertNull(StatusCache.getStatus(app(), "b"));
    }
}
