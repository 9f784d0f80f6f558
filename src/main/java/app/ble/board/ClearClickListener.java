/*
 * A click on the bound view clears the widget's door choice by passing null to the activity's
 * saveDoorAndFinish.
 */
package app.ble.board;

import android.view.View;

import mx.solralin.movil.doors.DoorWidgetConfigActivity;

public final class ClearClickListener implements View.OnClickListener {

    public final DoorWidgetConfigActivity activity;

    public ClearClickListener(DoorWidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.saveDoorAndFinish(null);
    }
}
