/*
 * Runnable that carries one data event in untyped fields and dispatches on kind. Kinds 0 and 1
 * cast the fields to a BoardConnector, a GATT handle, a characteristic and a byte array. They then
 * pass the characteristic's UUID, the data and the status to BoardConnector.handleGattResponse.
 * Any other kind casts the fields to different types and calls y on them.
 */
package app.ble.board;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Pair;

import c1.b0_2;

import java.util.UUID;

import s1.B_2;
import s1.t_2;

public final class GattDataTask implements Runnable {

    public final int kind;
    /**
     * Fields are typed Object because their meaning depends on kind; a cast throws
     * ClassCastException if kind and the field contents do not match.
     */
    public final Object owner;
    public final Object gatt;
    public final Object characteristic;
    public final Object data;
    public final int status;

    public GattDataTask(Object owner, Object gatt, Object characteristic, Object data, int status, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.data = data;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 comes from the read overload that delivers the value directly, and kind 1
            // from the one that reads it from the characteristic; both are handled the same way.
            case 0:
                BoardConnector owner = (BoardConnector) this.owner;
                BluetoothGatt gatt = (BluetoothGatt) this.gatt;
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) this.characteristic;
                byte[] data = (byte[]) this.data;
                UUID uuid = characteristic.getUuid();
                BoardConnector.handleGattResponse(owner, gatt, uuid, data, status);
                break;
            case 1:
                BoardConnector owner2 = (BoardConnector) this.owner;
                BluetoothGatt gatt2 = (BluetoothGatt) this.gatt;
                BluetoothGattCharacteristic characteristic2 = (BluetoothGattCharacteristic) this.characteristic;
                byte[] data2 = (byte[]) this.data;
                UUID uuid2 = characteristic2.getUuid();
                BoardConnector.handleGattResponse(owner2, gatt2, uuid2, data2, status);
                break;
            default:
                b0_2 owner3 = (b0_2) this.owner;
                // Here the gatt field holds a Pair, whose Integer first and whose second are
                // passed on together.
                Pair pair = (Pair) this.gatt;
                t_2 characteristic3 = (t_2) this.characteristic;
                p1.g_2 data3 = (p1.g_2) this.data;
                owner3.b.h.y((Integer) pair.first, (B_2) pair.second, characteristic3, data3, status);
                break;
        }
    }
}
