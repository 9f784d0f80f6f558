package app.ble.board;

import android.view.View;
import android.widget.AdapterView;

import mx.solralin.movil.doors.DoorWidgetConfigActivity;

public final class DoorItemClickListener implements AdapterView.OnItemClickListener {

    public final DoorWidgetConfigActivity activity;
    public final l5.c_2 items;

    public DoorItemClickListener(DoorWidgetConfigActivity activity, l5.c_2 items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int requestNone = DoorWidgetConfigActivity.REQUEST_NONE;
        // position indexes items directly, so the list shown must be in the same order as items.
        // The pair's first value is the door uid.
        String doorUid = (String) ((j5.d_2) this.items.get(position)).q;
        this.activity.saveDoorAndFinish(doorUid);
    }
}
