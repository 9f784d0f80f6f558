/*
 * Renders the doors widget in its list, single-door and SOS-only forms. The inputs are stored
 * doors, a stored session and per-widget UI prefs, and each change is followed by a resize to make
 * the widget redraw. Door status is kept per uid with a timestamp and an optional ok flag. A
 * widget's choice is stored as "door_" plus its id, with "__panic__" selecting the SOS form.
 * Button taps go out as broadcasts, so each click is followed by deliverWidgetBroadcasts.
 */
package mx.solralin.movil.doors;

import static mx.solralin.movil.DoorsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.solralin.movil.R;

@RunWith(RobolectricTestRunner.class)
public class DoorsWidgetTest {
    @Before
    public void setUp() {
        newStore();
    }

    @Test
    public void listFormShowsOneRowPerDoorThatFitsAndTheSosLineWithASession() {
        // Patio has a blank location and no actions, and Garaje is third in the list.
        storeDoors(door("a1", "Entrada", "Centro", "\"pulse\",\"open\""), door("b2", "Patio", " ", ""),
                door("c3", "Garaje", "", "\"open\""));
        storeSession("ana");
        ui().edit().putString("status_a1", "Abriendo…").putLong("status_at_a1", System.currentTimeMillis()).commit();
        // At 250×208 with a session, only two of the three doors are expected as rows.
        int id = placeWidget(250, 208);

        ViewGroup rows = widget(id).findViewById(R.id.door_list);
        assertEquals(2, rows.getChildCount());
        View first = rows.getChildAt(0);
        assertEquals("Entrada", text(first, R.id.row_name));
        // A fresh status replaces the subtitle and shows the status view, and the row button's
        // text is then empty.
        assertEquals("Abriendo…", text(first, R.id.row_subtitle));
        assertEquals("", text(first, R.id.row_button));
        assertEquals(View.VISIBLE, first.findViewById(R.id.row_status).getVisibility());
        View second = rows.getChildAt(1);
        // A door with no actions reads "Sin permiso" and has no status shown.
        assertEquals("Sin permiso", text(second, R.id.row_button));
        assertEquals("", text(second, R.id.row_subtitle));
        assertEquals(View.GONE, second.findViewById(R.id.row_status).getVisibility());
        assertEquals("SOS", text(widget(id), R.id.panic_button));

        // Clearing the UI prefs drops the statuses, and removing the session hides the SOS line.
        // At 300×400 all three doors then fit.
        ui().edit().clear().commit();
        prefs().edit().remove("session").commit();
        resize(id, 300, 400);
        View view = widget(id);
        assertEquals("Abrir 5 s", text(view, R.id.row_button));
        assertEquals(3, ((ViewGroup) view.findViewById(R.id.door_list)).getChildCount());
        assertEquals(View.GONE, view.findViewById(R.id.session_line_list).getVisibility());

        // Tapping the first row's button should end with DoorCommandService started for uid a1.
        view.findViewById(R.id.row_button).performClick();
        deliverWidgetBroadcasts();
        Intent open = shadowOf(app()).getNextStartedService();
        assertEquals(DoorCommandService.class.getName(), open.getComponent().getClassName());
        assertEquals("a1", open.getStringExtra("uid"));
    }

    @Test
    public void singleDoorFormShowsTheChosenDoorOrTheFirstOrNoKeys() {
        storeDoors(door("a1", "Entrada", "Centro", "\"open\""), door("b2", "Patio", "Norte", "\"pulse\""));
        int id = placeWidget(110, 40);
        // With no saved choice, the single-door form shows the first stored door.
        assertEquals("Entrada", text(widget(id), R.id.door_name));

        // Chooses b2 and gives it a fresh status with status_ok set, which colours the subtitle
        // with status_open_ok.
        ui().edit().putString("door_" + id, "b2").putString("status_b2", "Abierto").putString("status_ok_b2", "true")
                .putLong("status_at_b2", System.currentTimeMillis()).commit();
        resize(id, 110, 40);
        View view = widget(id);
        assertEquals("Patio", text(view, R.id.door_name));
        assertEquals("Norte", text(view, R.id.door_district));
        // b2's only action is pulse, and its button still reads "Abrir 5 s".
        assertEquals("Abrir 5 s", text(view, R.id.door_button));
        assertEquals("Abierto", text(view, R.id.door_subtitle));
        assertEquals(app().getColor(R.color.status_open_ok), ((TextView) view.findViewById(R.id.door_subtitle)).getCurrentTextColor());

        // A saved uid that is no longer among the stored doors falls back to the first door.
        ui().edit().putString("door_" + id, "gone").commit();
        resize(id, 110, 40);
        assertEquals("Entrada", text(widget(id), R.id.door_name));

        // With no doors stored, the button reads "Sin llaves" and the subtitle says the door is no
        // longer on the phone.
        storeDoors();
        resize(id, 110, 40);
        view = widget(id);
        assertEquals("Sin llaves", text(view, R.id.door_button));
        assertEquals("Esta puerta ya no está en el teléfono.", text(view, R.id.door_subtitle));
    }

    @Test
    public void sosOnlyFormArmsWithASessionAndAsksToSignInWithoutOne() {
        int id = placeWidget(110, 40);
        ui().edit().putString("door_" + id, "__panic__").commit();
        resize(id, 110, 40);
        // Without a session, the SOS form shows a sign-in prompt instead of arming.
        assertEquals("Inicia sesión en Brisa para pedir ayuda.", text(widget(id), R.id.panic_subtitle));

        storeSession("ana");
        resize(id, 110, 40);
        View view = widget(id);
        assertEquals("SOS", text(view, R.id.panic_button));
        assertEquals("Dos toques para avisar a la central.", text(view, R.id.panic_subtitle));
        // With a session, one tap delivered to the provider arms the panic button.
        view.findViewById(R.id.panic_button).performClick();
        deliverWidgetBroadcasts();
        assertFalse(ui().getLong("panic_armed_until", 0) == 0);

        // A deletion broadcast for the widget removes its saved choice from the UI prefs.
        new DoorsWidgetProvider().onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertNull(ui().getString("door_" + id, null));
    }
}
