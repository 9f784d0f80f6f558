/*
 * Runs one signed door command over Bluetooth LE. Devices from the scan wait in pendingDevices,
 * and connectNext opens a GATT connection to each in turn. handleGattResponse takes each
 * characteristic value from the current connection. It checks the board id, reads a 16-byte
 * challenge, writes a 3-byte order followed by a truncated HMAC tag, and turns the result reply
 * into a DoorResult. One timeout Runnable on the main-looper handler guards each step, and finish
 * tears everything down and calls the callback at most once.
 */
package app.ble.board;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class BoardConnector {
    /**
     * The connection in progress. handleGattResponse ignores responses from any other
     * BluetoothGatt instance, and closeGatt resets this to null.
     */
    public BluetoothGatt gatt;
    /**
     * stopScan calls the scanner only while this is true and clears it first, so stopping twice is
     * harmless.
     */
    public boolean scanning;
    /**
     * Latched true by finish. After that, finish returns at once and handleGattResponse drops late
     * responses.
     */
    public boolean finished;
    /**
     * The single delayed task posted on handler. schedule replaces it and closeGatt cancels it, so
     * at most one step timeout is pending.
     */
    public Runnable pendingTimeout;
    public final Context context;
    public final Door door;
    public final String command;
    /**
     * Read only when command is "pulse". It is sent as two little-endian bytes, so only its low 16
     * bits reach the board.
     */
    public final int pulseDuration;
    public final DoorCommandCallback callback;
    public final Handler handler;
    public final BluetoothAdapter adapter;
    /**
     * Candidate devices waiting to be tried; connectNext takes them from the front.
     */
    public final ArrayDeque pendingDevices;
    public final LinkedHashSet seenDevices;
    public final ScanCallbackHandler scanCallback;
    public final GattCallback gattCallback;

    public BoardConnector(Context context, Door door, String command, int pulseDuration, DoorCommandCallback callback) {
        this.context = context;
        this.door = door;
        this.command = command;
        this.pulseDuration = pulseDuration;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
        Object systemService = context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothManager bluetoothManager = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
        // The adapter stays null when the service is missing or is not a BluetoothManager, and
        // stopScan checks for that.
        this.adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        this.pendingDevices = new ArrayDeque();
        this.seenDevices = new LinkedHashSet();
        // Kind 0 routes scan results and failures back to this connector.
        this.scanCallback = new ScanCallbackHandler(this, 0);
        this.gattCallback = new GattCallback(this);
    }

    /**
     * Expects the id, then the challenge, then the result characteristic. A non-success status
     * drops the current device and moves to the next candidate rather than failing the command.
     */
    public static final void handleGattResponse(BoardConnector connector, BluetoothGatt gatt, UUID uuid, byte[] value, int status) {
        try {
            Door door = connector.door;
            if (connector.finished || gatt != connector.gatt) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                connector.connectNext();
                return;
            }
            if (uuid.equals(BoardUuids.idUuid)) {
                // The id bytes are compared as UTF-8 text with door.uid. A mismatch means some
                // other board, so the next candidate is tried.
                if (!new String(value, StandardCharsets.UTF_8).equals(door.uid)) {
                    connector.connectNext();
                    return;
                }
                connector.readCharacteristic(BoardUuids.challengeUuid);
                return;
            }
            // Stays true unless the write call reports a refusal.
            boolean sent = true;
            if (uuid.equals(BoardUuids.challengeUuid)) {
                // A challenge of any length other than 16 ends the whole command instead of trying
                // another device.
                if (value.length != 16) {
                    connector.finish(new Failure("La placa no dio un reto válido.", false));
                    return;
                }
                String keyHex = door.keyHex;
                byte[] key;
                try {
                    // Decodes two hex characters per byte, high nibble first. For example "a1"
                    // gives 0xA1, stored as -95. An odd trailing character is ignored, and a
                    // non-hex character throws, which leaves an empty key.
                    int keyLength = keyHex.length() / 2;
                    key = new byte[keyLength];
                    for (int index = 0; index < keyLength; index++) {
                        int charIndex = index * 2;
                        int high = CharsKt.digitToInt(keyHex.charAt(charIndex), 16) << 4;
                        key[index] = (byte) (CharsKt.digitToInt(keyHex.charAt(charIndex + 1), 16) | high);
                    }
                } catch (Throwable notHex) {
                    key = new byte[0];
                }
                // An empty or undecodable key can't sign the order, so the command fails here.
                if (key.length == 0) {
                    connector.finish(new Failure("La clave guardada no es válida. Abre «Dispositivos IoT» con red para actualizarla.", false));
                    return;
                }
                String command = connector.command;
                int pulse;
                // Only pulse carries a duration; open and close send zero.
                if (command.equals("pulse")) {
                    pulse = connector.pulseDuration;
                } else {
                    pulse = 0;
                }
                // The action byte is 1 for open, 2 for close, and 3 for any other command, pulse
                // included.
                byte action = (byte) (command.equals("open") ? 1 : command.equals("close") ? 2 : 3);
                // Little-endian duration: 1500 = 0x05DC gives a low byte of 0xDC and a high byte
                // of 0x05.
                byte pulseLow = (byte) (pulse & 0xff);
                byte pulseHigh = (byte) (pulse >> 8 & 0xff);
                byte[] order = {action, pulseLow, pulseHigh};
                // The order is followed by the first 16 bytes of HMAC-SHA256(label || challenge || order).
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                // A fixed ASCII label is hashed first, ahead of the challenge and the order.
                byte[] label = "CORVIA1".getBytes(StandardCharsets.US_ASCII);
                mac.update(label);
                mac.update(value);
                mac.update(order);
                byte[] digest = mac.doFinal();
                byte[] tag = Arrays.copyOfRange(digest, 0, 16);
                int tagLength = tag.length;
                // The 3 order bytes plus the 16-byte tag give a 19-byte message.
                byte[] message = Arrays.copyOf(order, 3 + tagLength);
                System.arraycopy(tag, 0, message, 3, tagLength);
                BluetoothGatt currentGatt = connector.gatt;
                if (currentGatt == null) {
                    connector.connectNext();
                } else {
                    BluetoothGattService service = currentGatt.getService(BoardUuids.serviceUuid);
                    if (service != null) {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(BoardUuids.commandUuid);
                        if (characteristic != null) {
                            // The 5 s timeout is armed before the write, so a write that never
                            // gets an answer still ends this step.
                            connector.schedule(5000L, new CommandTimeoutTask(connector, 1));
                            // From API 33 the write takes the value and returns a status code;
                            // older versions set the value on the characteristic and get a
                            // boolean.
                            if (Build.VERSION.SDK_INT >= 33) {
                                if (currentGatt.writeCharacteristic(characteristic, message, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) != BluetoothStatusCodes.SUCCESS) {
                                    sent = false;
                                }
                            } else {
                                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                                characteristic.setValue(message);
                                sent = currentGatt.writeCharacteristic(characteristic);
                            }
                            // A refused write fails the command instead of moving to another
                            // board.
                            if (!sent) {
                                connector.finish(new Failure("No se pudo mandar la orden a la placa.", false));
                            }
                            return;
                        }
                    }
                    // A missing service or command characteristic means this device can't take the
                    // order, so the next one is tried.
                    connector.connectNext();
                }
            } else if (uuid.equals(BoardUuids.resultUuid)) {
                String reply = new String(value, StandardCharsets.US_ASCII);
                // Appending ":unknown" ensures a second part exists. "ok:42" splits into ok, 42,
                // unknown and gives Success("42"), while a bare "ok" gives Success("unknown").
                List<String> parts = StringsKt.split(reply + ":unknown", new String[]{":"}, false, 0);
                DoorResult commandResult;
                // Any other reply becomes a failure that quotes the raw text.
                switch (parts.get(0)) {
                    case "denied":
                        commandResult = new Failure("La placa rechazó la firma: la clave guardada no es la vigente. Abre «Dispositivos IoT» con red para actualizarla.", true);
                        break;
                    case "locked":
                        commandResult = new Failure("Demasiados intentos fallidos: la placa bloquea el Bluetooth 30 s.", true);
                        break;
                    case "unpaired":
                        commandResult = new Failure("La placa no está emparejada con Corvia: apruébala con red primero.", false);
                        break;
                    case "ok":
                        commandResult = new Success(parts.get(1));
                        break;
                    default:
                        commandResult = new Failure("Respuesta inesperada de la placa (" + reply + ").", false);
                        break;
                }
                connector.finish(commandResult);
            }
        } catch (Throwable th) {
            // Lets checked exceptions from Mac escape without declaring them.
            throw rethrow(th);
        }
    }

    /**
     * Removes the previous timeout before posting the new one, so timers are replaced rather than
     * stacked.
     */
    public final void schedule(long delayMillis, Function0 action) {
        Runnable previous = this.pendingTimeout;
        Handler handler = this.handler;
        if (previous != null) {
            handler.removeCallbacks(previous);
        }
        handler.postDelayed(this.pendingTimeout = () -> action.invoke(), delayMillis);
    }

    /**
     * Cancels the timeout first so it can't fire against a closed connection. Errors from
     * disconnect and close are swallowed so the null reset still happens.
     */
    public final void closeGatt() {
        Runnable runnable = this.pendingTimeout;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        this.pendingTimeout = null;
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            try {
                bluetoothGatt.disconnect();
            } catch (Throwable ignored) {
            }
            try {
                bluetoothGatt.close();
            } catch (Throwable ignored) {
            }
        }
        this.gatt = null;
    }

    /**
     * finished is set first so that re-entrant calls return. Scanning and the connection are then
     * torn down before the callback gets the result.
     */
    public final void finish(DoorResult result) {
        if (this.finished) {
            return;
        }
        this.finished = true;
        stopScan();
        closeGatt();
        this.callback.invoke(result);
    }

    /**
     * Closes the previous connection before opening the next, with a 10 s timeout for the connect
     * step. When no candidates remain, the command fails.
     */
    public final void connectNext() {
        closeGatt();
        // Candidates are taken from the front in order, without autoConnect.
        BluetoothDevice next = (BluetoothDevice) (pendingDevices.isEmpty() ? null : pendingDevices.removeFirst());
        if (next != null) {
            this.gatt = next.connectGatt(this.context, false, this.gattCallback, BluetoothDevice.TRANSPORT_LE);
            schedule(10000L, new CommandTimeoutTask(this, 0));
        } else {
            finish(new Failure("No se encuentra la placa por Bluetooth. Acércate (≤ 10 m) y comprueba que tiene el firmware 1.1.0 o posterior.", false));
        }
    }

    /**
     * Reads one characteristic of the board service under a 5 s timeout. A missing service or
     * characteristic, or a refused read, moves on to the next device.
     */
    public final void readCharacteristic(UUID uuid) {
        BluetoothGattService service;
        BluetoothGatt gatt = this.gatt;
        if (gatt == null || (service = gatt.getService(BoardUuids.serviceUuid)) == null) {
            connectNext();
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        if (characteristic == null) {
            connectNext();
            return;
        }
        schedule(5000L, new CommandTimeoutTask(this, 2));
        if (!gatt.readCharacteristic(characteristic)) {
            connectNext();
        }
    }

    public final void stopScan() {
        BluetoothLeScanner scanner;
        if (this.scanning) {
            this.scanning = false;
            try {
                BluetoothAdapter bluetoothAdapter = this.adapter;
                if (bluetoothAdapter != null && (scanner = bluetoothAdapter.getBluetoothLeScanner()) != null) {
                    scanner.stopScan(this.scanCallback);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The unchecked cast throws any Throwable unchanged. The return type exists only so callers
     * can write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
