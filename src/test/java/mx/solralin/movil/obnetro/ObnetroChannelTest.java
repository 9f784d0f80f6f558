package mx.solralin.movil.obnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import T4.l_2;
import U4.f_2;

// Robolectric's VpnService.prepare returns a consent Intent (ShadowVpnService's default), so start asks.
@RunWith(RobolectricTestRunner.class)
public final class ObnetroChannelTest {
    private Activity activity;
    private ObnetroChannel channel;
    private l_2 reply;
    private int consentCode;

    @Before
    public void startWithConsentNeeded() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        f_2 messenger = new f_2();
        channel = new ObnetroChannel(activity, messenger);
        reply = messenger.invokeMethod("mx.solralin.movil/obnetro", "start", null);
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(consent);
        consentCode = consent.requestCode;
        assertFalse(reply.answered);
        assertNull(services().getNextStartedService());
    }

    private static ShadowApplication services() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void grantedConsentStartsTheServiceAndAnswersTrue() {
        assertTrue(channel.onActivityResult(consentCode, Activity.RESULT_OK));
        Intent started = services().getNextStartedService();
        assertNotNull(started);
        assertEquals(SolralinVpnService.class.getName(), started.getComponent().getClassName());
        assertEquals(Boolean.TRUE, reply.result);
    }

    @Test
    public void refusedConsentAnswersFalse() {
        assertTrue(channel.onActivityResult(consentCode, Activity.RESULT_CANCELED));
        assertNull(services().getNextStartedService());
        assertEquals(Boolean.FALSE, reply.result);
    }

    @Test
    public void otherRequestCodeIsLeftToTheActivity() {
        assertFalse(channel.onActivityResult(consentCode + 1, Activity.RESULT_OK));
        assertNull(services().getNextStartedService());
        assertFalse(reply.answered);
    }
}
