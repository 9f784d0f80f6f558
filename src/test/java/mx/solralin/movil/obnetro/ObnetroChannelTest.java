/*
 * Tests the obnetro method channel's start call through the activity's consent round trip. Setup
 * invokes start, captures the consent request code and checks that the reply is still open. Each
 * test then feeds a result back, through the activity or straight to the channel. It checks
 * whether the VPN service was started and what the Dart-side reply holds.
 */
package mx.solralin.movil.obnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import mx.solralin.movil.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import T4.l_2;

// The channel as MainActivity joins it. Robolectric's VpnService.prepare returns a consent Intent (ShadowVpnService's default), so start asks.
@RunWith(RobolectricTestRunner.class)
public final class ObnetroChannelTest {
    private MainActivity activity;
    private l_2 reply;
    /**
     * Request code the channel chose for consent; tests feed back this code, or one past it, to
     * check routing by code.
     */
    private int consentCode;

    @Before
    public void startWithConsentNeeded() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stub messenger calls the handler at once; with no handler on this channel the reply
        // would be answered as not implemented, so the check below also shows a handler is bound.
        reply = activity.messenger.invokeMethod("mx.solralin.movil/obnetro", "start", null);
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(consent);
        consentCode = consent.requestCode;
        assertFalse(reply.answered);
        assertNull(services().getNextStartedService());
    }

    /**
     * Started services are recorded on the application's shadow, and getNextStartedService takes
     * them off in order, so null means none was started.
     */
    private static ShadowApplication services() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void grantedConsentStartsTheServiceAndAnswersTrue() {
        activity.onActivityResult(consentCode, Activity.RESULT_OK, null);
        Intent started = services().getNextStartedService();
        assertNotNull(started);
        assertEquals(SolralinVpnService.class.getName(), started.getComponent().getClassName());
        assertEquals(Boolean.TRUE, reply.result);
    }

    @Test
    public void refusedConsentAnswersFalse() {
        assertTrue(activity.obnetroChannel.onActivityResult(consentCode, Activity.RESULT_CANCELED));
        assertNull(services().getNextStartedService());
        assertEquals(Boolean.FALSE, reply.result);
    }

    @Test
    public void otherRequestCodeIsLeftToTheActivity() {
        // An unclaimed code returns false and leaves the start reply unanswered.
        assertFalse(activity.obnetroChannel.onActivityResult(consentCode + 1, Activity.RESULT_OK));
        assertNull(services().getNextStartedService());
        assertFalse(reply.answered);
    }
}
