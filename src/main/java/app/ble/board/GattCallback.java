/*
 * Forwards each GATT callback as a task posted on the connector's handler. Reads, writes,
 * connection changes and service discovery are therefore all handled in that handler's order.
 */
package app.ble.board;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

public final class GattCallback extends BluetoothGattCallback {

    public final BoardConnector owner;

    public GattCallback(BoardConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        this.owner.handler.post(new GattDataTask(this.owner, gatt, characteristic, value, status, 0));
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Tagged kind 2, which reaches GattStatusTask's write branch.
        this.owner.handler.post(new GattStatusTask(this.owner, gatt, status, 2));
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Passes newState, not status, into the task's status field, so the task branches on
        // connected or disconnected.
        this.owner.handler.post(new GattStatusTask(this.owner, gatt, newState, 0));
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        this.owner.handler.post(new GattStatusTask(this.owner, gatt, status, 1));
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] value = characteristic.getValue();
        if (value == null) {
            value = new byte[0];
        }
        this.owner.handler.post(new GattDataTask(this.owner, gatt, characteristic, value, status, 1));
    }
}
