/*
 * Starts MainActivity and checks that its messenger holds handlers for both method channels. It
 * then places a 250×180 widget with no stored doors and expects the empty-state message to be
 * visible. The store is reset first so no doors carry over from another test.
 */
package mx.solralin.movil;

import static mx.solralin.movil.DoorsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        newStore();
    }

    @Test
    public void mainActivityRegistersItsChannelsAndAnEmptyWidgetSendsToTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.messenger.handlers.containsKey("mx.solralin.movil/doors"));
        assertTrue(activity.messenger.handlers.containsKey("mx.solralin.movil/obnetro"));

        View view = widget(placeWidget(250, 180));
        assertEquals("Abre Brisa con red para descargar las llaves.", text(view, R.id.empty));
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty).getVisibility());
    }
}
