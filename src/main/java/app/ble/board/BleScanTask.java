/*
 * Runs the Bluetooth LE scan phase of a board command as one Runnable, where the step picks the
 * action and every step works on a shared BoardConnector. Step 0 checks the command, the adapter,
 * the runtime permissions and whether the adapter is enabled. It then starts a low-latency scan
 * that reports to the connector's scanCallback and posts step 1 on the connector's handler for
 * 8000 ms later. Step 1 stops the scan and hands over to connectNext, and any other step reports a
 * scan failure; neither does anything once the connector has finished.
 */
package app.ble.board;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class BleScanTask implements Runnable {

    /**
     * Picks the branch in run; each new phase is a new task built with the next step value.
     */
    public final int step;
    public final BoardConnector owner;

    public BleScanTask(BoardConnector owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    // step 0: comprobar permisos y empezar a buscar; 1: fin del escaneo; otro: fallo al buscar.
    @Override
    public final void run() {
        BoardConnector owner = this.owner;
        switch (step) {
            case 0:
                Door door = owner.door;
                BluetoothAdapter bluetoothAdapter = owner.adapter;
                ArrayList actions = door.actions;
                String command = owner.command;
                // The command must be in the door's allowed actions, so "pulse" on a door whose
                // actions are only ["open"] fails here before any Bluetooth work; every failure
                // built in this method has rejected set to false.
                if (!actions.contains(command)) {
                    owner.finish(new Failure("\u00ab" + command + "\u00bb no está permitido en esta placa.", false));
                    return;
                }
                if (bluetoothAdapter == null) {
                    owner.finish(new Failure("Este equipo no tiene Bluetooth.", false));
                    return;
                }
                Context context = owner.context;
                // From API 31 a scan needs both BLUETOOTH_SCAN and BLUETOOTH_CONNECT, while older
                // releases need fine location; if any one is missing, the command stops.
                List<String> permissions = Build.VERSION.SDK_INT >= 31
                        ? ArraysKt.asList(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT})
                        : CollectionsKt.listOf(Manifest.permission.ACCESS_FINE_LOCATION);
                for (String permission : permissions) {
                    if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        owner.finish(new Failure("Lumo necesita permiso de Bluetooth. Abre la app una vez para dárselo.", false));
                        return;
                    }
                }
                if (!bluetoothAdapter.isEnabled()) {
                    owner.finish(new Failure("Enciende el Bluetooth.", false));
                    return;
                }
                BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
                if (scanner == null) {
                    owner.finish(new Failure("No se pudo buscar por Bluetooth.", false));
                    return;
                }
                // Set before startScan so the scan callback sees an active scan, and cleared again
                // if the start throws.
                owner.scanning = true;
                try {
                    // Filters on the board service UUID.
                    scanner.startScan(CollectionsKt.listOf(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(BoardUuids.serviceUuid)).build()), new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), owner.scanCallback);
                } catch (Exception e) {
                    Log.w("LumoBleDoor", "startScan", e);
                    owner.scanning = false;
                    owner.finish(new Failure("No se pudo buscar por Bluetooth.", false));
                    return;
                }
                // Caps the scan at 8000 ms: this delayed step 1 ends it and moves on to
                // connecting, unless the connector finished in the meantime.
                owner.handler.postDelayed(new BleScanTask(owner, 1), 8000L);
                return;
            case 1:
                // A timer that fires after the connector has finished, for example through an
                // earlier failure, is ignored here.
                if (!owner.finished) {
                    owner.stopScan();
                    owner.connectNext();
                    break;
                }
                break;
            default:
                if (!owner.finished) {
                    owner.finish(new Failure("No se pudo buscar por Bluetooth.", false));
                    break;
                }
                break;
        }
    }
}
