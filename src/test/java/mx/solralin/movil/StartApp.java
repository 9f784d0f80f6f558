/*
 * Runs the app's start as a smoke test that prints what it sees and asserts nothing. It creates
 * MainActivity and prints the registered channel names. It then places one 250×180 doors widget by
 * hand and prints the visible text collected from its view tree. Unlike the other tests here, it
 * does not reset the door store first.
 */
package mx.solralin.movil;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.solralin.movil.doors.DoorsWidgetProvider;

/** The app's start under Robolectric: MainActivity through the Flutter host stand-in, then one doors widget. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity registered channels: " + activity.messenger.handlers.keySet());
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(DoorsWidgetProvider.class, R.layout.widget_doors);
        Bundle options = new Bundle();
        options.putInt("appWidgetMinWidth", 250);
        options.putInt("appWidgetMinHeight", 180);
        manager.updateAppWidgetOptions(id, options);
        // Calls the provider's size handler directly, with the activity as context, so the widget
        // renders for 250×180.
        shadowOf(manager).getAppWidgetProviderFor(id).onAppWidgetOptionsChanged(activity, manager, id, options);
        StringBuilder shown = new StringBuilder();
        collectText(shadowOf(manager).getViewFor(id), shown);
        System.out.println("Doors widget " + id + " shows:" + shown);
    }

    /**
     * Walks the tree depth first, appending each visible TextView with non-empty text in brackets.
     * A hidden view returns at once, so a hidden group skips its whole subtree.
     */
    static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
