/*
 * Handles status events for a connector's GATT link on the handler, where kind picks the event: 0
 * is a connection change, 1 is service discovery, and any other value is a characteristic write.
 * Each branch first ignores the event if the connector has finished or if it comes from a gatt
 * other than the current one. On success the exchange moves on: discovery reads the id
 * characteristic and a write reads the result characteristic. A failed discovery tries the next
 * board, and a failed write ends the command.
 */
package app.ble.board;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

public final class GattStatusTask implements Runnable {

    public final int kind;
    public final BoardConnector owner;
    public final BluetoothGatt gatt;
    public final int status;

    public GattStatusTask(BoardConnector owner, BluetoothGatt gatt, int status, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The identity check on gatt drops late callbacks from a connection that has
                // already been replaced.
                if (!owner.finished && gatt == owner.gatt) {
                    // Disconnected tries the next board. Connected arms a 5000 ms timeout and
                    // discovers services. Other states do nothing.
                    if (status == BluetoothProfile.STATE_DISCONNECTED) {
                        owner.connectNext();
                        break;
                    } else if (status == BluetoothProfile.STATE_CONNECTED) {
                        // Arms a 5000 ms timeout, run through CommandTimeoutTask step 3, so a
                        // board that stalls after connecting makes the connector move on through
                        // connectNext.
                        owner.schedule(5000L, new CommandTimeoutTask(owner, 3));
                        gatt.discoverServices();
                        break;
                    }
                }
                break;
            case 1:
                if (!owner.finished && gatt == owner.gatt) {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        owner.connectNext();
                        break;
                    } else {
                        owner.readCharacteristic(BoardUuids.idUuid);
                        break;
                    }
                }
                break;
            default:
                if (!owner.finished && gatt == owner.gatt) {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        // Built with rejected false, so this failure updates the status but is not
                        // logged.
                        owner.finish(new Failure("La placa no aceptó la orden.", false));
                        break;
                    } else {
                        owner.readCharacteristic(BoardUuids.resultUuid);
                        break;
                    }
                }
                break;
        }
    }
}
