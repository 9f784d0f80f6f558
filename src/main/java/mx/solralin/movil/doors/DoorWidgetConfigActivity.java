package mx.solralin.movil.doors;

import helpers.Strings;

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
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.widget.DoorsWidgetHelper;

import items.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import listops.ListFactory;
import listops.Sizes;

import lists.ItemList;

import mx.solralin.movil.R;

public final class DoorWidgetConfigActivity extends Activity {
    public static final int COMPANION = 0;
    public int appWidgetId = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setResult(0);
        Intent intent = getIntent();
        int widgetId = 0;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                widgetId = extras.getInt("appWidgetId", 0);
            }
        }
        this.appWidgetId = widgetId;
        if (widgetId == 0) {
            finish();
            return;
        }
        DoorStore store = DoorStore.Companion.from(this);
        ItemList items = new ItemList(10);
        if (store.hasSession()) {
            String panicUid = "__panic__";
            items.add(new ListItem(panicUid, "SOS · pedir ayuda a la central"));
        }
        for (Door door : (List<Door>) store.loadDevices()) {
            String loc = door.location;
            String label = door.name;
            if (loc != null) {
                String joined = Strings.join(door.name, " · ", loc);
                if (joined != null) {
                    label = joined;
                }
            }
            items.add(new ListItem(door.uid, label));
        }
        ItemList entries = ListFactory.build(items);
        setTitle(getString(R.string.solralin_doors_widget_config_title));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(1);
        root.setPadding(32, 32, 32, 32);
        if (!entries.isEmpty()) {
            ListView listView = new ListView(this);
            listView.setLayoutParams(layoutParams);
            ArrayList labels = new ArrayList<>(Sizes.sizeOrDefault(entries, 10));
            ListIterator iterator = entries.listIterator(0);
            while (iterator.hasNext()) {
                labels.add((String) ((ListItem) iterator.next()).label);
            }
            listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, labels));
            listView.setOnItemClickListener(new DoorItemClickListener(this, entries));
            root.addView(listView);
        } else {
            TextView message = new TextView(this);
            message.setText("Este teléfono no tiene llaves Bluetooth ni sesión abierta. Inicia sesión y abre «Dispositivos IoT» con red.");
            message.setGravity(17);
            root.addView(message);
            TextView clear = new TextView(this);
            clear.setText("\nColocar igualmente");
            clear.setGravity(17);
            clear.setPadding(0, 32, 0, 0);
            clear.setOnClickListener(new ClearClickListener(this));
            root.addView(clear);
        }
        setContentView(root);
    }

    public final void saveDoorAndFinish(String uid) {
        if (uid != null) {
            int widgetId = this.appWidgetId;
            Context context = getApplicationContext();
            SharedPreferences prefs = context.getSharedPreferences("solralin_doors_ui", 0);
            prefs.edit().putString("door_" + widgetId, uid).apply();
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int companion = DoorsWidgetProvider.COMPANION;
        DoorsWidgetHelper.updateAppWidget(this, manager, this.appWidgetId);
        setResult(-1, new Intent().putExtra("appWidgetId", this.appWidgetId));
        finish();
    }
}
