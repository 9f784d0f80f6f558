package app.ble.board;

import android.view.View;
import android.widget.AdapterView;

import items.ListItem;

import lists.ItemList;

import mx.solralin.movil.doors.DoorWidgetConfigActivity;

public final class DoorItemClickListener implements AdapterView.OnItemClickListener {

    public final DoorWidgetConfigActivity activity;
    public final ItemList items;

    public DoorItemClickListener(DoorWidgetConfigActivity activity, ItemList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int requestNone = DoorWidgetConfigActivity.COMPANION;
        // position indexes items directly, so the list shown must be in the same order as items.
        // The pair's first value is the door uid.
        String doorUid = (String) ((ListItem) this.items.get(position)).uid;
        this.activity.saveDoorAndFinish(doorUid);
    }
}
