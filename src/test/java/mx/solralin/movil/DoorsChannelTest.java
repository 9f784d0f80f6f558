/*
 * Drives the doors method channel through MainActivity's messenger, then checks the stored
 * preferences and the rendered widget. The call helper fails the test unless the method is
 * implemented, and hands back its result.
 */
package mx.solralin.movil;

import static mx.solralin.movil.DoorsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoorsChannelTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        newStore();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Object call(String method, Map<String, Object> arguments) {
        // invokeMethod reports through implemented whether a handler took the method; the unknown
        // "reboot" below comes back false instead of throwing.
        T4.l_2 reply = activity.messenger.invokeMethod("mx.solralin.movil/doors", method, arguments);
        assertEquals(true, reply.implemented);
        return reply.result;
    }

    @Test
    public void publishedDoorsAndSessionShowOnTheWidget() {
        int id = placeWidget(250, 264);
        // publish stores the devices payload and publishSession the user, and the already placed
        // widget redraws with the door row and the SOS button.
        call("publish", Collections.singletonMap("payload", "{\"devices\":[" + door("a1", "Entrada", "Centro", "\"open\"") + "]}"));
        call("publishSession", Collections.singletonMap("user", "ana"));
        assertEquals("Entrada", text(widget(id), R.id.row_name));
        assertEquals("SOS", text(widget(id), R.id.panic_button));

        // Arms the panic timestamp by hand; clear is expected to remove it from the UI prefs along
        // with the doors.
        ui().edit().putLong("panic_armed_until", 1).commit();
        call("clear", null);
        assertFalse(ui().contains("panic_armed_until"));
        assertEquals("Abre Brisa con red para descargar las llaves.", text(widget(id), R.id.empty));
        assertFalse(activity.messenger.invokeMethod("mx.solralin.movil/doors", "reboot", null).implemented);
    }

    @Test
    public void logEntriesAreForgottenByIdAndThePendingActionIsTakenOnceWithinTwoMinutes() {
        // pending_log is a JSON array of strings, and the middle one, "roto", is not itself JSON.
        prefs().edit().putString("pending_log", "[\"{\\\"id\\\":\\\"1\\\"}\",\"roto\",\"{\\\"id\\\":\\\"2\\\"}\"]").commit();
        assertEquals(Arrays.asList("{\"id\":\"1\"}", "roto", "{\"id\":\"2\"}"), call("pendingLog", null));
        // Only the entry with id "1" is dropped; "roto" stays although it is listed, since it has
        // no id to match.
        call("forgetLog", Collections.singletonMap("ids", Arrays.asList("1", "roto")));
        assertEquals(Arrays.asList("roto", "{\"id\":\"2\"}"), call("pendingLog", null));

        prefs().edit().putString("pending_action", "panic").putLong("pending_action_at", System.currentTimeMillis()).commit();
        // The action is handed out once and then removed, so the next take returns null.
        assertEquals("panic", call("takePendingAction", null));
        assertNull(call("takePendingAction", null));
        // An action stamped 121 seconds ago is past the two-minute window. It returns null, and
        // the stale entry is still removed.
        prefs().edit().putString("pending_action", "panic").putLong("pending_action_at", System.currentTimeMillis() - 121_000).commit();
        assertNull(call("takePendingAction", null));
        assertFalse(prefs().contains("pending_action"));
    }
}
