package app.ble.board;

import android.bluetooth.BluetoothGatt;

/**
 * Handles connection, discovery and write results on the owner's handler. Kind 0 receives
 * newState, not a status code.
 */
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
                BoardConnector owner = this.owner;
                // Results from an old gatt, or arriving after finish, are ignored.
                if (!owner.finished && gatt == owner.gatt) {
                    int state = status;
                    // 0 is disconnected, so try the next board. 2 is connected, so arm a 5000 ms
                    // timeout and discover services. Other states do nothing.
                    if (state == 0) {
                        owner.connectNext();
                        break;
                    } else if (state == 2) {
                        owner.schedule(5000L, new CommandTimeoutTask(owner, 3));
                        gatt.discoverServices();
                        break;
                    }
                }
                break;
            case 1:
                BoardConnector owner2 = this.owner;
                if (!owner2.finished && gatt == owner2.gatt) {
                    if (status != 0) {
                        owner2.connectNext();
                        break;
                    } else {
                        // Services were found, so the id characteristic is read next.
                        owner2.readCharacteristic(BoardUuids.idUuid);
                        break;
                    }
                }
                break;
            default:
                BoardConnector owner3 = this.owner;
                if (!owner3.finished && gatt == owner3.gatt) {
                    if (status != 0) {
                        owner3.finish(new Failure("La placa no aceptó la orden.", false));
                        break;
                    } else {
                        // The write was accepted, so the result characteristic is read to learn
                        // the outcome.
                        owner3.readCharacteristic(BoardUuids.resultUuid);
                        break;
                    }
                }
                break;
        }
    }
}
