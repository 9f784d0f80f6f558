/*
 * Tests enable this Robolectric shadow for BluetoothGatt through @Config. It sends characteristic
 * reads and writes to BoardDevice objects, chosen by the gatt device's address. Each test calls
 * powerOn first, which empties the shared board map, grants scan and connect permissions and
 * enables the adapter. place then registers a board and makes connecting to its address expose the
 * board's service and report a connection. connector builds a BoardConnector whose outcome goes
 * through a real DoorCommandService and DoorCommandCallback, and status reads back the texts they
 * stored.
 */
package app.ble.board;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.bluetooth.le.*;
import android.content.Context;
import board.BoardDevice;
import java.time.Instant;
import java.util.*;
import mx.solralin.movil.doors.DoorCommandService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** The air between the app and BoardDevice stand-ins: reads and writes on a gatt reach the board at its address. */
@Implements(BluetoothGatt.class)
public class BoardAir extends ShadowBluetoothGatt {
    /**
     * Static, so it is shared by every shadowed gatt and survives between tests until powerOn
     * clears it.
     */
    static final Map<String, BoardDevice> boards = new HashMap<>();
    /**
     * The real gatt whose device address picks the board in the read and write hooks.
     */
    @RealObject BluetoothGatt real;

    static void powerOn() {
        boards.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** A connection to the device at address gets the board's service and connects. */
    static BluetoothDevice place(String address, BoardDevice board) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        boards.put(address, board);
        // Runs on each connectGatt to this device. It builds the board's service with its four
        // characteristics, makes it discoverable and reports the connection at once.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(BoardDevice.SERVICE, 0);
            for (UUID uuid : new UUID[] {BoardDevice.ID, BoardDevice.CHALLENGE, BoardDevice.COMMAND, BoardDevice.RESULT}) {
                // 0x0A is PROPERTY_READ | PROPERTY_WRITE and 0x11 is PERMISSION_READ |
                // PERMISSION_WRITE.
                service.addCharacteristic(new BluetoothGattCharacteristic(uuid, 0x0A, 0x11));
            }
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(address);
        });
        return device;
    }

    /** The next scan finds the device with this advertising data (through the app's filter). */
    static void advertise(BluetoothDevice device, byte[] data) {
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(data), -60, 0));
    }

    /** A connector whose result lands in a DoorCommandService, as the service's own does. */
    static BoardConnector connector(Door door, String command, int pulse) {
        Context app = RuntimeEnvironment.getApplication();
        DoorCommandService service = Robolectric.buildService(DoorCommandService.class).create().get();
        return new BoardConnector(app, door, command, pulse,
                new DoorCommandCallback(service, DoorStore.Companion.from(app), door, command, Instant.now()));
    }

    static String status(String uid) {
        android.content.SharedPreferences ui = RuntimeEnvironment.getApplication().getSharedPreferences("solralin_doors_ui", 0);
        // A missing key shows as "null", for example "Abierto|true" after a success or "null|null"
        // before any status is stored.
        return ui.getString("status_" + uid, null) + "|" + ui.getString("status_ok_" + uid, null);
    }

    @Implementation
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Only addresses registered through place have a board here.
        byte[] value = boards.get(real.getDevice().getAddress()).read(characteristic.getUuid());
        if (value != null) {
            getGattCallback().onCharacteristicRead(real, characteristic, value, BluetoothGatt.GATT_SUCCESS);
        }
        // When the board returns nothing, no read callback fires and the request reports failure,
        // as a refused read would.
        return value != null;
    }

    @Implementation
    protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
        boolean taken = boards.get(real.getDevice().getAddress()).write(characteristic.getUuid(), value);
        // The board's verdict reaches the app only through the callback status.
        getGattCallback().onCharacteristicWrite(real, characteristic, taken ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE);
        // The write request itself always reports success.
        return BluetoothGatt.GATT_SUCCESS;
    }
}
