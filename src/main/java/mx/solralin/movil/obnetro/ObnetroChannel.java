/*
 * The host activity must forward its activity results to onActivityResult, because consent comes
 * back there and not through the channel. When VpnService.prepare returns an intent, the start
 * call's result is held in pendingResult and the consent screen is launched. The answer then
 * starts the service if granted and settles the held result with true or false. When consent is
 * already held, the service starts at once and the call answers true.
 */
package mx.solralin.movil.obnetro;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import channels.MethodChannel;
import channels.StandardMethodCodec;

import messaging.BinaryMessenger;

import U4.o_2;
import U4.p;
import U4.q_2;

// The "mx.solralin.movil/obnetro" channel: start asks for VPN consent, then starts SolralinVpnService.
public final class ObnetroChannel implements p {
    /**
     * Only results carrying this request code are treated as consent answers, so other activity
     * results pass through with false.
     */
    public static final int REQUEST_VPN_CONSENT = 7302;
    public final Activity activity;
    // The start call waiting for the consent screen's answer.
    public q_2 pendingResult;

    public ObnetroChannel(Activity activity, BinaryMessenger messenger) {
        this.activity = activity;
        new MethodChannel(messenger, "mx.solralin.movil/obnetro", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(this);
    }

    @Override
    public final void onMethodCall(o_2 call, q_2 result) {
        // Only "start" is handled; any other method name is answered with notImplemented.
        if (!"start".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // VpnService.prepare returns null when the app already has VPN consent, so no screen is
        // needed.
        Intent consent = VpnService.prepare(activity);
        if (consent != null) {
            pendingResult = result;
            activity.startActivityForResult(consent, REQUEST_VPN_CONSENT);
        } else {
            startVpnService();
            result.success(true);
        }
    }

    // Returns whether the result was the consent screen's.
    public final boolean onActivityResult(int requestCode, int resultCode) {
        if (requestCode != REQUEST_VPN_CONSENT) {
            return false;
        }
        boolean granted = resultCode == Activity.RESULT_OK;
        if (granted) {
            startVpnService();
        }
        // The field is cleared before answering, so a later result with the same code finds
        // nothing to answer.
        q_2 result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.success(granted);
        }
        return true;
    }

    private void startVpnService() {
        activity.startService(new Intent(activity, SolralinVpnService.class));
    }
}
