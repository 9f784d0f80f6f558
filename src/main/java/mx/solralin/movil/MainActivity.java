/*
 * Hosts the Flutter engine, wiring a doors method channel and an ObnetroChannel onto its
 * messenger, and turns widget launches into a pending action kept with the door data. The launch
 * intent and every later intent both pass through handleWidgetAction.
 */
package mx.solralin.movil;

import helpers.LauncherHelper;

import base.BaseActivity;

import app.ble.board.DoorStore;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import app.channel.ChannelHandler;
import app.widget.DoorsWidgetHelper;

import channels.MethodChannel;
import channels.StandardMethodCodec;

import mx.solralin.movil.obnetro.ObnetroChannel;

public final class MainActivity extends BaseActivity {
    public LauncherHelper launcherHelper;
    public ObnetroChannel obnetroChannel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWidgetAction(getIntent());
    }

    // Registers the app's channels on the engine's messenger.
    @Override
    public final void configureFlutterEngine(U4.f_2 messenger) {
        // Built before the channel because the channel's handler receives this same helper.
        this.launcherHelper = new LauncherHelper(this);
        new MethodChannel(messenger, "mx.solralin.movil/doors", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(new ChannelHandler(this.launcherHelper, 0));
        this.obnetroChannel = new ObnetroChannel(this, messenger);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleWidgetAction(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ObnetroChannel obnetroChannel = this.obnetroChannel;
        // A null channel, which is the case before engine setup, or a false return leaves the
        // result to the base class.
        if (obnetroChannel == null || !obnetroChannel.onActivityResult(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Stores the widget's action as pending and disarms the panic button.
    public final void handleWidgetAction(Intent intent) {
        String action = intent != null ? intent.getStringExtra("solralin_widget_action") : null;
        if (action == null) {
            return;
        }
        // Removing the extra makes a second pass over the same intent return early instead of
        // recording the action twice.
        intent.removeExtra("solralin_widget_action");
        // Only the discreet panic action shows over the lock screen and wakes the display; these
        // setters need API 27.
        if (action.equals("panic_discreet") && Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        SharedPreferences prefs = DoorStore.Companion.from(this).prefs;
        // If the store has no prefs, the pending action and its timestamp are skipped, but the
        // panic key is still cleared and the widgets are still redrawn.
        if (prefs != null) {
            prefs.edit().putString("pending_action", action).putLong("pending_action_at", System.currentTimeMillis()).apply();
        }
        getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE).edit().remove("panic_armed_until").apply();
        DoorsWidgetHelper.updateAllWidgets(this);
    }
}
