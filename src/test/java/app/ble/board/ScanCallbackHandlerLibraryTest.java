/*
 * These Robolectric tests cover ScanCallbackHandler and GattDataTask. For scans, one ScanResult
 * built from the fixed ADV record goes through onScanResult on a device named "Dev" that already
 * lists OWN and HR. After the main looper is idled, the reports the owner collected are read back.
 * The checks cover how a report merges device and record data, which filter settings let the
 * result through, how failures and batches are logged under the "BlePlugin" tag, and that a kind-2
 * GattDataTask passes its values on unchanged.
 */
package app.ble.board;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.Pair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import x4.B0_2;
import x4.t_2;
import x4.v0_2;
import x4.w0_2;
import x4.z0_2;

@RunWith(RobolectricTestRunner.class)
public class ScanCallbackHandlerLibraryTest {
    /**
     * HR and BATTERY are the standard 16-bit services 0x180D and 0x180F in the Bluetooth base
     * UUID. OWN is known only to the device, not to the advertisement.
     */
    static final UUID HR = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    static final UUID OWN = UUID.fromString("12345678-0000-1000-8000-00805f9b34fb");
    static final List<Object> NONE = new ArrayList<>();

    static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        // The cast keeps the low 8 bits, so 0xff is stored as -1.
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    // Flags; name "Door"; services 180d, 180f; two records for company 0x004c; service data for 180d.
    static final byte[] ADV = bytes(2, 1, 6, 5, 9, 'D', 'o', 'o', 'r', 5, 3, 0x0d, 0x18, 0x0f, 0x18,
            5, 0xff, 0x4c, 0, 0x1a, 2, 4, 0xff, 0x4c, 0, 3, 5, 0x16, 0x0d, 0x18, 0xaa, 0xbb, 0, 0);

    static ScanResult result(byte[] record) {
        // Granted so the shadow device's name and uuids can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(device).setName("Dev");
        shadowOf(device).setUuids(new ParcelUuid[] {new ParcelUuid(OWN), new ParcelUuid(HR)});
        // The timestamp is 2,000,000 ns (2 ms) before now. A null record gives a result with no
        // scan record.
        return new ScanResult(device, record == null ? null : ScanRecord.parseFromBytes(record), -50,
                SystemClock.elapsedRealtimeNanos() - 2_000_000L);
    }

    static List<v0_2> scan(B0_2 filters, List<Object> serviceFilters, ScanResult result) {
        w0_2 owner = new w0_2();
        owner.w = new Handler(Looper.getMainLooper());
        owner.C = new v4.b_2();
        owner.C.b = filters;
        owner.C.c = serviceFilters;
        // Kind 1, the kind that also logs batch results.
        new ScanCallbackHandler(owner, 1).onScanResult(1, result);
        shadowOf(Looper.getMainLooper()).idle();
        return owner.reports;
    }

    static boolean passes(B0_2 filters, Object... serviceFilters) {
        // True when the handler produced at least one report.
        return !scan(filters, Arrays.asList(serviceFilters), result(ADV)).isEmpty();
    }

    static B0_2 manufacturer(int id, byte[] data, byte[] mask) {
        return new B0_2(NONE, NONE, Arrays.asList(new t_2(id, data, mask)));
    }

    @Test
    public void reportHoldsUuidsNameJoinedManufacturerDataServiceDataAndTime() {
        long before = System.currentTimeMillis();
        v0_2 report = scan(null, NONE, result(ADV)).get(0);
        long after = System.currentTimeMillis();
        // The device's own uuids come first, then BATTERY from the record; HR, present in both,
        // appears once.
        assertArrayEquals(new Object[] {OWN, HR, BATTERY}, (Object[]) report.uuids.element);
        assertEquals("Door", report.name);
        assertEquals(1, report.manufacturerData.size());
        z0_2 data = (z0_2) report.manufacturerData.get(0);
        assertEquals(0x4c, data.a);
        // The two 0x004c records, 1a 02 and 03, are joined in order into one entry.
        assertArrayEquals(bytes(0x1a, 2, 3), data.b);
        // Service data is keyed by the full uuid string, not the 16-bit form.
        assertArrayEquals(bytes(0xaa, 0xbb), (byte[]) report.serviceData.get(HR.toString()));
        // Worked: report time is wall-clock microseconds minus the result's age, so a result 2 ms
        // old lands 2000 µs before the clock.
        assertTrue(report.timeMicros >= before * 1000 - 2000 && report.timeMicros <= after * 1000 - 2000);
        report = scan(null, NONE, result(null)).get(0);
        // Without a record, the name falls back to the device's and only its own uuids remain.
        assertEquals("Dev", report.name);
        assertArrayEquals(new Object[] {OWN, HR}, (Object[]) report.uuids.element);
        assertTrue(report.manufacturerData.isEmpty() && report.serviceData.isEmpty());
    }

    @Test
    public void filtersAcceptByNamePrefixServiceUuidOrMaskedManufacturerData() {
        // With all three lists empty, every result passes.
        assertTrue(passes(new B0_2(NONE, NONE, NONE)));
        assertTrue(passes(new B0_2(NONE, Arrays.asList("Xy", "Do"), NONE)));
        // Names match by prefix only: "oor" is inside "Door" but is not its start.
        assertFalse(passes(new B0_2(NONE, Arrays.asList("oor"), NONE)));
        List<Object> services = Arrays.asList("180d");
        // The short form "180d" matches the advertised 16-bit uuid.
        assertTrue(passes(new B0_2(services, NONE, NONE)));
        // The second argument must also be present: BATTERY is advertised, a random uuid is not.
        assertTrue(passes(new B0_2(services, NONE, NONE), BATTERY));
        assertFalse(passes(new B0_2(services, NONE, NONE), UUID.randomUUID()));
        // Masked compare: 0x1a & 0xf0 = 0x10 = 0x12 & 0xf0. Without the mask (next line), 0x12 ≠
        // 0x1a.
        assertTrue(passes(manufacturer(0x4c, bytes(0x12), bytes(0xf0))));
        assertFalse(passes(manufacturer(0x4c, bytes(0x12), null)));
        // Null data matches on the company id alone, so 0x4d fails.
        assertTrue(passes(manufacturer(0x4c, null, null)));
        assertFalse(passes(manufacturer(0x4d, null, null)));
        // A mask longer than the filter data fails.
        assertFalse(passes(manufacturer(0x4c, bytes(0x1a), bytes(0xff, 0xff))));
        // Filter data longer than the 3 joined bytes fails.
        assertFalse(passes(manufacturer(0x4c, bytes(0x1a, 2, 3, 4), null)));
        // The name prefix "X" misses, but the manufacturer prefix 1a 02 matches. One matching kind
        // is enough.
        assertTrue(passes(new B0_2(NONE, Arrays.asList("X"), Arrays.asList(new t_2(0x4c, bytes(0x1a, 2), null)))));
    }

    @Test
    public void scanFailuresAreLoggedByReasonAndOnlyKindOneLogsBatches() {
        ScanCallbackHandler handler = new ScanCallbackHandler(new w0_2(), 1);
        // Known codes 1 and 5 are logged by name; the unknown 9 is logged by number.
        for (int code : new int[] {1, 5, 9}) handler.onScanFailed(code);
        handler.onBatchScanResults(new ArrayList());
        // A kind-2 handler logs nothing for batches, so only one batch line appears.
        new ScanCallbackHandler(new w0_2(), 2).onBatchScanResults(new ArrayList());
        assertEquals(Arrays.asList("OnScanFailed: SCAN_FAILED_ALREADY_STARTED", "OnScanFailed: SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES",
                "OnScanFailed: ErrorCode: 9", "onBatchScanResults: []"),
                ShadowLog.getLogsForTag("BlePlugin").stream().map(l -> l.msg).collect(Collectors.toList()));
    }

    @Test
    public void gattDataTaskOtherKindsHandTheReadToTheClient() {
        List<Object> got = new ArrayList<>();
        // The inner lambda records the five arguments it is called with; the outer object wraps
        // it.
        c1.b0_2 owner = new c1.b0_2(new c1.b0_2(null, (id, s, c, d, st) -> got.addAll(Arrays.asList(id, s, c, d, st))), null);
        s1.B_2 service = new s1.B_2();
        s1.t_2 characteristic = new s1.t_2();
        p1.g_2 value = new p1.g_2();
        // Kind 2 with status 5; the 7 is the first element of the pair.
        new GattDataTask(owner, new Pair<>(7, service), characteristic, value, 5, 2).run();
        assertEquals(Arrays.asList(7, service, characteristic, value, 5), got);
    }
}
