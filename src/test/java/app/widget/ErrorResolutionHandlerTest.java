/*
 * Checks ErrorResolutionHandler against a fake availability checker. The checker's error code and
 * resolution intent sit in one-element arrays, so the test can change them between messages. A
 * message with what 1 reads the current error and notifies only for some codes; any other what is
 * logged.
 */
package app.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorResolutionHandlerTest {
    @Test
    public void onlyResolvableErrorsRaiseANotificationAndOtherMessagesAreLogged() {
        int[] error = {0};
        Intent[] fix = {new Intent("fix")};
        List<Integer> shown = new ArrayList<>();
        List<PendingIntent> intents = new ArrayList<>();
        AvailabilityChecker checker = new AvailabilityChecker() {
            public int getError(Context c, int minVersion) { return error[0]; }
            public Intent getErrorResolutionIntent(int e, Context c, String tag) { return fix[0]; }
            public void showErrorNotification(Context c, int e, PendingIntent intent) { shown.add(e); intents.add(intent); }
        };
        ErrorResolutionHandler handler = new ErrorResolutionHandler(checker, RuntimeEnvironment.getApplication());
        // Of these codes, only 1, 2, 3 and 9 raise a notification; 0, 4 and 18 do not.
        for (int e : new int[] {0, 1, 2, 3, 4, 9, 18}) {
            error[0] = e;
            handler.handleMessage(Message.obtain(handler, 1));
        }
        assertEquals(Arrays.asList(1, 2, 3, 9), shown);
        // The notification's PendingIntent wraps the intent the checker returned.
        assertEquals("fix", shadowOf(intents.get(0)).getSavedIntent().getAction());
        // With no resolution intent, code 2 still notifies (the fifth entry, index 4), but with a
        // null PendingIntent.
        fix[0] = null;
        error[0] = 2;
        handler.handleMessage(Message.obtain(handler, 1));
        assertNull(intents.get(4));
        // An unknown what of 7 raises nothing and is logged under the GoogleApiAvailability tag.
        handler.handleMessage(Message.obtain(handler, 7));
        assertEquals(5, shown.size());
        assertEquals("Don't know how to handle this message: 7", ShadowLog.getLogsForTag("GoogleApiAvailability").get(0).msg);
    }
}
