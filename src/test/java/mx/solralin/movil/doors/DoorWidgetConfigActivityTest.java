/*
 * Tests the activity that picks what a placed doors widget shows. Without an appWidgetId extra it
 * finishes cancelled. With one, it lists an SOS entry ahead of the stored doors. A pick is saved
 * under "door_" plus the widget id, returns RESULT_OK with that id and redraws the widget. With no
 * doors stored, it still lets the widget be placed with nothing chosen.
 */
package mx.solralin.movil.doors;

import static mx.solralin.movil.DoorsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mx.solralin.movil.R;

@RunWith(RobolectricTestRunner.class)
public class DoorWidgetConfigActivityTest {
    private int widgetId;

    @Before
    public void setUp() {
        newStore();
        widgetId = placeWidget(110, 40);
    }

    private DoorWidgetConfigActivity launch(Intent intent) {
        return Robolectric.buildActivity(DoorWidgetConfigActivity.class, intent).setup().get();
    }

    private DoorWidgetConfigActivity launchForWidget() {
        // Uses the configure action and the appWidgetId extra key as literal strings.
        return launch(new Intent("android.appwidget.action.APPWIDGET_CONFIGURE").putExtra("appWidgetId", widgetId));
    }

    @Test
    public void withoutAWidgetIdItFinishesCancelled() {
        DoorWidgetConfigActivity activity = launch(new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void sosComesFirstAndAPickSavesTheDoorAndReturnsOk() {
        storeDoors(door("a1", "Entrada", "Centro", "\"open\""), door("b2", "Patio", "", "\"open\""));
        storeSession("ana");
        DoorWidgetConfigActivity activity = launchForWidget();
        assertEquals(activity.getString(R.string.solralin_doors_widget_config_title), activity.getTitle().toString());
        ListView list = (ListView) ((ViewGroup) shadowOf(activity).getContentView()).getChildAt(0);
        // SOS takes position 0, so doors start at 1. A door shows as name · location, or just the
        // name when the location is empty, as for Patio.
        assertEquals("SOS · pedir ayuda a la central", list.getItemAtPosition(0));
        assertEquals("Entrada · Centro", list.getItemAtPosition(1));
        assertEquals("Patio", list.getItemAtPosition(2));

        // Position 2 is the second door, Patio, so its uid b2 is what gets saved.
        list.performItemClick(null, 2, 2);
        assertEquals("b2", ui().getString("door_" + widgetId, null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra("appWidgetId", 0));
        assertTrue(activity.isFinishing());
        // The widget is redrawn with the chosen door before the activity's result is used.
        assertEquals("Patio", text(widget(widgetId), R.id.door_name));
    }

    @Test
    public void anEmptyPhoneCanStillPlaceTheWidget() {
        DoorWidgetConfigActivity activity = launchForWidget();
        ViewGroup root = (ViewGroup) shadowOf(activity).getContentView();
        // With no doors stored, the second child of the content root is the place-anyway text, and
        // the activity stays open until it is tapped.
        TextView place = (TextView) root.getChildAt(1);
        assertEquals("\nColocar igualmente", place.getText().toString());
        assertFalse(activity.isFinishing());

        place.performClick();
        // Placing this way stores no choice for the widget but still returns OK and finishes.
        assertNull(ui().getString("door_" + widgetId, null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
