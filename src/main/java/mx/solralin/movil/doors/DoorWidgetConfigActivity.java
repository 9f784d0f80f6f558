/*
 * Serves as the configuration screen for a newly placed doors widget. It reads the widget id,
 * lists a panic entry when a session exists plus one row per stored door, and on a pick records
 * which uid the widget shows. The mapping goes into the shared UI prefs as door_<id>, which the
 * widget provider deletes when the widget is removed, and the activity result tells the launcher
 * whether placement succeeded.
 */
package mx.solralin.movil.doors;

import app.ble.board.Door;
import app.ble.board.ClearClickListener;
import app.ble.board.DoorItemClickListener;
import app.ble.board.DoorStore;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.widget.DoorsWidgetHelper;

import items.ListItem;

import java.util.ArrayList;
import java.util.List;

import lists.ItemList;

import mx.solralin.movil.R;

public final class DoorWidgetConfigActivity extends Activity {
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Cancelled is set first, so leaving by back or by the invalid-id exit reports
        // cancellation and the launcher drops the widget.
        setResult(RESULT_CANCELED);
        Intent intent = getIntent();
        int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            }
        }
        this.appWidgetId = widgetId;
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        DoorStore store = DoorStore.Companion.from(this);
        ItemList items = new ItemList(10);
        if (store.hasSession()) {
            items.add(new ListItem("__panic__", "SOS · pedir ayuda a la central"));
        }
        for (Door door : (List<Door>) store.loadDevices()) {
            // Labels join name and location with a middle dot, e.g. name Gate and location North
            // give Gate · North; without a location only the name shows.
            String label = door.name;
            if (door.location != null) {
                label = door.name + " · " + door.location;
            }
            items.add(new ListItem(door.uid, label));
        }
        setTitle(getString(R.string.solralin_doors_widget_config_title));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        if (!items.isEmpty()) {
            ListView listView = new ListView(this);
            listView.setLayoutParams(layoutParams);
            // Labels are added in the same order as items, so a list position matches an index
            // into items.
            ArrayList<String> labels = new ArrayList<>(items.size());
            for (ListItem entry : items) {
                labels.add(entry.label);
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
            listView.setOnItemClickListener(new DoorItemClickListener(this, items));
            root.addView(listView);
        } else {
            TextView message = new TextView(this);
            message.setText("Este teléfono no tiene llaves Bluetooth ni sesión abierta. Inicia sesión y abre «Dispositivos IoT» con red.");
            message.setGravity(Gravity.CENTER);
            root.addView(message);
            TextView clear = new TextView(this);
            clear.setText("\nColocar igualmente");
            clear.setGravity(Gravity.CENTER);
            clear.setPadding(0, 32, 0, 0);
            clear.setOnClickListener(new ClearClickListener(this));
            root.addView(clear);
        }
        setContentView(root);
    }

    /**
     * Stores the chosen uid for this widget id, redraws that widget and returns RESULT_OK with the
     * id; a null uid skips storing but still completes placement.
     */
    public final void saveDoorAndFinish(String uid) {
        if (uid != null) {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE);
            prefs.edit().putString("door_" + this.appWidgetId, uid).apply();
        }
        DoorsWidgetHelper.updateAppWidget(this, AppWidgetManager.getInstance(this), this.appWidgetId);
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.appWidgetId));
        finish();
    }
}
