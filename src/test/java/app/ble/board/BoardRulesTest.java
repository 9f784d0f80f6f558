/*
 * These Robolectric tests run with BoardAir in place of the Bluetooth stack. They cover how
 * BoardConnector turns board replies into stored status texts and log entries, how it decodes the
 * door key from hex, and how it ranks devices found while scanning. Each test first clears the
 * DoorStore singleton and the simulated boards. Replies are fed straight into handleGattResponse
 * and scan results straight into the connector's scanCallback, so no real scan or read request is
 * needed for them.
 */
package app.ble.board;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.bluetooth.le.*;
import board.BoardDevice;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.json.JSONArray;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoardAir.class)
public class BoardRulesTest {
    /**
     * 64 hex digits; the simulated boards are built with this key.
     */
    static final String KEY = "0f1e2d3c4b5a69788796a5b4c3d2e1f000112233445566778899aabbccddeeff";

    @Before
    public void setUp() {
        // Dropping the static store means no store from an earlier test is reused.
        DoorStore.instance = null;
        BoardAir.powerOn();
    }

    static Door door(String uid, String keyHex) {
        // A door with no location, both actions and a 5-second pulse.
        return new Door(uid, "Puerta", null, new ArrayList<>(Arrays.asList("pulse", "open")), 5, keyHex);
    }

    @Test
    public void repliesBecomeStatusTexts() throws Exception {
        // Each pair is a raw reply and the expected "status|ok" text for door d1.
        String[][] cases = {
            {"ok:open", "Abierto|true"}, {"ok:closed", "Hecho|true"}, {"ok", "Hecho|true"},
            {"denied", "La placa rechazó la firma: la clave guardada no es la vigente. Abre «Dispositivos IoT» con red para actualizarla.|false"},
            {"locked", "Demasiados intentos fallidos: la placa bloquea el Bluetooth 30 s.|false"},
            {"unpaired", "La placa no está emparejada con Corvia: apruébala con red primero.|false"},
            {"busy:1", "Respuesta inesperada de la placa (busy:1).|false"},
        };
        for (String[] c : cases) {
            BoardConnector connector = BoardAir.connector(door("d1", KEY), "open", 0);
            // Handed over with a null gatt and the result characteristic's uuid, as if the board
            // had just answered.
            BoardConnector.handleGattResponse(connector, null, BoardUuids.resultUuid, c[0].getBytes(StandardCharsets.US_ASCII), 0);
            // The reply is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], BoardAir.status("d1"));
        }
        // Logged: the three successes, then the rejected failures (denied, locked) only.
        JSONArray log = new JSONArray(RuntimeEnvironment.getApplication().getSharedPreferences("solralin_doors", 0).getString("pending_log", "[]"));
        // 5 = the three successes + "denied" + "locked"; "unpaired" and "busy:1" add no entry.
        assertEquals(5, log.length());
        // Entry 2 is the bare "ok" reply, the only success without a state after the colon.
        assertTrue(log.getString(2).contains("unknown") && log.getString(3).contains("rechazó") && log.getString(4).contains("Demasiados"));
    }

    @Test
    public void keyHexDecodesToTheBoardKey() {
        // Upper-case digits decode alike; an odd trailing character is ignored. The order: pulse 300 s little-endian.
        for (String keyHex : new String[] {KEY.toUpperCase(), KEY + "7"}) {
            // The board always holds the canonical key, while the connector gets the variant
            // spelling.
            BoardDevice board = new BoardDevice("d1", KEY);
            BoardConnector connector = BoardAir.connector(door("d1", keyHex), "pulse", 300);
            // Transport 2 is BluetoothDevice.TRANSPORT_LE.
            connector.gatt = BoardAir.place("AA:00:00:00:00:01", board).connectGatt(RuntimeEnvironment.getApplication(), false, connector.gattCallback, 2);
            connector.gatt.discoverServices();
            // The board's current challenge is handed to the connector as if it had just been
            // read.
            BoardConnector.handleGattResponse(connector, connector.gatt, BoardUuids.challengeUuid, board.read(BoardDevice.CHALLENGE), 0);
            // 300 = 0x012C, so little-endian it follows the leading 3 as 0x2C then 0x01. The test
            // passes only if the board accepted the order built with the decoded key.
            assertArrayEquals(keyHex, new byte[] {3, 0x2C, 0x01}, board.acceptedOrder);
        }
    }

    static void found(BoardConnector connector, String address, String name) {
        // Length 2, type 1 (flags), value 6.
        byte[] ad = {2, 1, 6}; // flags only: no name
        if (name != null) {
            byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
            // Example: "G-x" gives {4, 0x09, 'G', '-', 'x'}. 0x09 is the complete-local-name type,
            // and the length counts the type byte plus the name.
            ad = Arrays.copyOf(new byte[] {(byte) (bytes.length + 1), 0x09}, bytes.length + 2);
            System.arraycopy(bytes, 0, ad, 2, bytes.length);
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        connector.scanCallback.onScanResult(1, new ScanResult(device, ScanRecord.parseFromBytes(ad), -60, 0));
        // Runs whatever the callback posted to the main looper before the next result arrives.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void scanQueueOrder() {
        String uid = "porton-principal-torre-b-00042"; // 30 characters: the name is cut to 29
        BoardConnector connector = BoardAir.connector(door(uid, KEY), "pulse", 5);
        // Set by hand because no real scan was started.
        connector.scanning = true;
        found(connector, "AA:00:00:00:00:01", null);
        found(connector, "AA:00:00:00:00:02", "G-otra-puerta");
        found(connector, "AA:00:00:00:00:03", "G-" + uid);
        found(connector, "AA:00:00:00:00:04", null);
        // Address 01 again, which must not be queued twice.
        found(connector, "AA:00:00:00:00:01", null);
        // The board's own name goes first: scanning stops and it is tried at once; unnamed ones wait behind.
        found(connector, "AA:00:00:00:00:05", ("G-" + uid).substring(0, 29));
        assertFalse(connector.scanning);
        assertEquals("AA:00:00:00:00:05", connector.gatt.getDevice().getAddress());
        // Unnamed devices are queued once each in arrival order. Devices 02 and 03, whose names
        // are not the 29-character cut, are not queued at all.
        assertEquals(Arrays.asList("AA:00:00:00:00:01", "AA:00:00:00:00:04"),
                connector.pendingDevices.stream().map(d -> ((BluetoothDevice) d).getAddress()).toList());
    }
}
