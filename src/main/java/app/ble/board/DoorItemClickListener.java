package app.ble.board;

import android.view.View;
import android.widget.AdapterView;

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
        // position indexes items directly, so the list shown must be in the same order as items.
        this.activity.saveDoorAndFinish(this.items.get(position).uid);
    }
}
