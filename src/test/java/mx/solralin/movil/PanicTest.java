/*
 * Covers the two-tap panic flow on an SOS-only widget. setUp stores a session, places a small
 * widget and binds it to "__panic__". The first tap reaches the provider as a broadcast, arms the
 * button and schedules a disarm alarm. A second tap arrives at MainActivity as an intent extra,
 * which records a pending action for the app and disarms the widget.
 */
package mx.solralin.movil;

import static mx.solralin.movil.DoorsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;


@RunWith(RobolectricTestRunner.class)
public class PanicTest {
    private int widgetId;

    @Before
    public void setUp() {
        newStore();
        storeSession("ana");
        widgetId = placeWidget(110, 40);
        // The choice is saved after placement, so the resize that follows is what redraws the
        // widget in its SOS form.
        ui().edit().putString("door_" + widgetId, "__panic__").commit();
        resize(widgetId, 110, 40);
    }

    @Test
    public void armThenTheAlarmDisarms() throws Exception {
        long before = System.currentTimeMillis();
        // The click only sends a broadcast, so deliverWidgetBroadcasts hands it to the provider
        // before the state is checked.
        widget(widgetId).findViewById(R.id.panic_button).performClick();
        deliverWidgetBroadcasts();
        // The armed-until time lies at least 4000 ms after the moment just before the click.
        assertTrue(ui().getLong("panic_armed_until", 0) >= before + 4000);
        View view = widget(widgetId);
        assertEquals("¡Avisar!", text(view, R.id.panic_button));
        assertEquals(View.VISIBLE, view.findViewById(R.id.panic_countdown).getVisibility());

        AlarmManager alarms = app().getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals("mx.solralin.movil.doors.DISARM_PANIC", shadowOf(alarm.operation).getSavedIntent().getAction());
        // Firing the alarm's PendingIntent and delivering the broadcast clears the timestamp. The
        // widget returns to its resting subtitle with the countdown hidden.
        alarm.operation.send();
        deliverWidgetBroadcasts();
        assertFalse(ui().contains("panic_armed_until"));
        view = widget(widgetId);
        assertEquals("Dos toques para avisar a la central.", text(view, R.id.panic_subtitle));
        assertEquals(View.GONE, view.findViewById(R.id.panic_countdown).getVisibility());
    }

    @Test
    public void theSecondTapReachesTheAppAsAPendingAction() {
        // Sets the armed state directly, as if the first tap had come 0 ms ago with 4 s left.
        ui().edit().putLong("panic_armed_until", System.currentTimeMillis() + 4000).commit();
        Intent tap = new Intent(app(), MainActivity.class).putExtra("solralin_widget_action", "panic");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertEquals("panic", prefs().getString("pending_action", null));
        assertTrue(prefs().getLong("pending_action_at", 0) > 0);
        assertFalse(ui().contains("panic_armed_until"));
        // The extra is removed from the activity's intent once handled, so it is not acted on
        // twice.
        assertNull(controller.get().getIntent().getStringExtra("solralin_widget_action"));
        assertEquals("Dos toques para avisar a la central.", text(widget(widgetId), R.id.panic_subtitle));

        // An intent delivered to the running activity also records its action. After the discreet
        // variant, the activity is set to show over the lock screen and turn the screen on.
        controller.newIntent(new Intent(app(), MainActivity.class).putExtra("solralin_widget_action", "panic_discreet"));
        assertEquals("panic_discreet", prefs().getString("pending_action", null));
        assertTrue(shadowOf(controller.get()).getShowWhenLocked());
        assertTrue(shadowOf(controller.get()).getTurnScreenOn());
    }
}
