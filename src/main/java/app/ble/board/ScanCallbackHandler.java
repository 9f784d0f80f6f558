/*
 * Receives LE scan callbacks and routes them by kind. Kind 0 passes each result that has a device,
 * and any scan failure, to the BoardConnector's main-looper handler. Other kinds collect the
 * result's UUIDs, name, manufacturer payloads, service data and a wall-clock timestamp. They test
 * these against the w0_2 owner's name, service and manufacturer filters and post accepted results
 * to the owner's handler. Failures are passed to T_2.c by constant name, and batch results reach
 * T_2.d only for kind 1.
 */
package app.ble.board;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import x4.B0_2;
import x4.S_2;
import x4.T_2;
import x4.v0_2;
import x4.w0_2;
import x4.z0_2;


/** Kind 0 reports to a {@link BoardConnector}; any other kind reports to a {@code w0_2} scanner. */
public final class ScanCallbackHandler extends ScanCallback {
    /**
     * Fixed at construction. Only kind 1 handles batch results itself; other kinds defer to the
     * superclass.
     */
    public final int kind;
    public final Object owner;
    public static final int DEFAULT_KIND = 0;

    public ScanCallbackHandler(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult scanResult) {
        switch (this.kind) {
            case 0:
                handleBoardScanResult(scanResult);
                break;
            default:
                handlePluginScanResult(scanResult);
                break;
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        switch (this.kind) {
            case 0:
                onBoardScanFailed((BoardConnector) this.owner);
                break;
            default:
                x4.m_2 logger = T_2.a;
                StringBuilder builder = new StringBuilder("OnScanFailed: ");
                ConcurrentHashMap registry = S_2.a;
                String reason;
                // Codes 1 to 6 map to the ScanCallback constant names; any other code is reported
                // by number, so 7 becomes "ErrorCode: 7".
                switch (errorCode) {
                    case 1:
                        reason = "SCAN_FAILED_ALREADY_STARTED";
                        break;
                    case 2:
                        reason = "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED";
                        break;
                    case 3:
                        reason = "SCAN_FAILED_INTERNAL_ERROR";
                        break;
                    case 4:
                        reason = "SCAN_FAILED_FEATURE_UNSUPPORTED";
                        break;
                    case 5:
                        reason = "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES";
                        break;
                    case 6:
                        reason = "SCAN_FAILED_SCANNING_TOO_FREQUENTLY";
                        break;
                    default:
                        reason = "ErrorCode: " + errorCode;
                        break;
                }
                T_2.c(builder.append(reason).toString());
                break;
        }
    }

    @Override
    public void onBatchScanResults(List list) {
        switch (this.kind) {
            case 1:
                logBatchScanResults(list);
                break;
            default:
                super.onBatchScanResults(list);
                break;
        }
    }

    private void handleBoardScanResult(ScanResult scanResult) {
        BluetoothDevice device = scanResult.getDevice();
        if (device != null) {
            BoardConnector boardConnector = (BoardConnector) this.owner;
            // Hands the device and the result to the connector's main-looper handler instead of
            // acting on the scan callback thread. Results without a device are dropped.
            boardConnector.handler.post(new app.core.DispatchRunnable(boardConnector, device, scanResult, 3));
        }
    }

    private static void onBoardScanFailed(BoardConnector boardConnector) {
        // The failure is reported to the connector through its handler and is not handled here.
        boardConnector.handler.post(new BleScanTask(boardConnector, 2));
    }

    private static void logBatchScanResults(List list) {
        x4.m_2 logger = T_2.a;
        T_2.d("onBatchScanResults: " + list);
    }

    /**
     * Builds the data for one scan result and posts it only when the owner has no filters or the
     * result passes at least one of them.
     */
    private void handlePluginScanResult(ScanResult scanResult) {
        String name;
        List manufacturerData;
        Map map;
        // A Ref holder lets the array be regrown in place, and the same holder goes to the posted
        // v0_2 task.
        Ref.ObjectRef uuidsRef = new Ref.ObjectRef();
        uuidsRef.element = new UUID[0];
        ParcelUuid[] deviceUuids = scanResult.getDevice().getUuids();
        if (deviceUuids != null) {
            for (ParcelUuid parcelUuid : deviceUuids) {
                Object[] current = (Object[]) uuidsRef.element;
                int length = current.length;
                Object[] grown = Arrays.copyOf(current, length + 1);
                grown[length] = parcelUuid.getUuid();
                uuidsRef.element = grown;
            }
        }
        ScanRecord uuidRecord = scanResult.getScanRecord();
        if (uuidRecord != null) {
            List<ParcelUuid> serviceUuids = uuidRecord.getServiceUuids();
            if (serviceUuids != null) {
                for (ParcelUuid serviceUuid : serviceUuids) {
                    // Advertised service UUIDs come after the device's UUIDs and are added only if
                    // not already in the array.
                    if (!ArraysKt.contains((Object[]) uuidsRef.element, serviceUuid.getUuid())) {
                        Object[] current = (Object[]) uuidsRef.element;
                        int length = current.length;
                        Object[] grown = Arrays.copyOf(current, length + 1);
                        grown[length] = serviceUuid.getUuid();
                        uuidsRef.element = grown;
                    }
                }
            }
        }
        ConcurrentHashMap registry = S_2.a;
        ScanRecord nameRecord = scanResult.getScanRecord();
        name = nameRecord != null ? nameRecord.getDeviceName() : null;
        // A null or blank advertised name falls back to the device name, and a SecurityException
        // leaves the name null.
        if (name == null || StringsKt.isBlank(name)) {
            try {
                name = scanResult.getDevice().getName();
            } catch (SecurityException unused) {
                name = null;
            }
        }

        ScanRecord rawRecord = scanResult.getScanRecord();
        byte[] bytes = rawRecord != null ? rawRecord.getBytes() : null;
        manufacturerData = null;
        if (bytes != null) {
            // Walk the advertising records and gather manufacturer-specific (0xFF) payloads by company id.
            LinkedHashMap payloadsById = new LinkedHashMap();
            int offset = 0;
            // Each record is a length byte L followed by L bytes: a type and its data. For example
            // 05 FF 34 12 AB CD gives type 0xFF, company id 0x1234 read little-endian, and payload
            // AB CD (L - 3 = 2 bytes).
            while (offset < bytes.length) {
                int recordLength = bytes[offset] & 255;
                // Stops at a zero length or when the record would not end before the last byte of
                // the buffer.
                if (recordLength == 0 || offset + recordLength >= bytes.length) {
                    break;
                }
                // Payloads for the same company id are appended to one stream, so repeated ids
                // give one combined payload, with ids in first-seen order.
                if ((bytes[offset + 1] & 255) == 255 && recordLength >= 3) {
                    int idOffset = offset + 2;
                    int companyId = ((bytes[idOffset + 1] & 255) << 8) | (bytes[idOffset] & 255);
                    Object obj = payloadsById.get(Integer.valueOf(companyId));
                    if (obj == null) {
                        obj = new ByteArrayOutputStream();
                        payloadsById.put(Integer.valueOf(companyId), obj);
                    }
                    ((ByteArrayOutputStream) obj).write(bytes, offset + 4, recordLength - 3);
                }
                offset += recordLength + 1;
            }
            if (!payloadsById.isEmpty()) {
                ArrayList parsed = new ArrayList(payloadsById.size());
                for (Map.Entry entry : (Set<Map.Entry>) payloadsById.entrySet()) {
                    parsed.add(new z0_2(((Number) entry.getKey()).intValue(), ((ByteArrayOutputStream) entry.getValue()).toByteArray()));
                }
                manufacturerData = parsed;
            }
        }
        // With no raw bytes, or no 0xFF records in them, falls back to the platform's parsed
        // manufacturer data, or to an empty list.
        if (manufacturerData == null) {
            ScanRecord manufacturerRecord = scanResult.getScanRecord();
            SparseArray<byte[]> manufacturerSpecificData = manufacturerRecord != null ? manufacturerRecord.getManufacturerSpecificData() : null;
            if (manufacturerSpecificData != null) {
                IntRange indices = RangesKt.until(0, manufacturerSpecificData.size());
                ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator it = indices.iterator();
                while (((IntIterator) it).hasNext()) {
                    int nextInt = ((IntIterator) it).nextInt();
                    pairs.add(new Pair(Integer.valueOf(manufacturerSpecificData.keyAt(nextInt)), manufacturerSpecificData.valueAt(nextInt)));
                }
                ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
                Iterator pairIterator = pairs.iterator();
                while (pairIterator.hasNext()) {
                    Pair pair = (Pair) pairIterator.next();
                    entries.add(new z0_2(((Number) pair.getFirst()).intValue(), (byte[]) pair.getSecond()));
                }
                manufacturerData = entries;
            } else {
                manufacturerData = EmptyList.INSTANCE;
            }
        }

        ScanRecord serviceRecord = scanResult.getScanRecord();
        Map<ParcelUuid, byte[]> serviceData;
        if (serviceRecord == null || (serviceData = serviceRecord.getServiceData()) == null) {
            map = MapsKt.emptyMap();
        } else {
            LinkedHashMap serviceDataByUuid = new LinkedHashMap(MapsKt.mapCapacity(serviceData.size()));
            for (Map.Entry<ParcelUuid, byte[]> entry : serviceData.entrySet()) {
                // Service data is keyed by the UUID's string form.
                String uuid = entry.getKey().getUuid().toString();
                serviceDataByUuid.put(uuid, entry.getValue());
            }
            map = serviceDataByUuid;
        }
        long microsPerMilli = 1000;
        // Converts the result's elapsed-realtime timestamp to wall-clock microseconds: now in µs
        // minus the result's age in µs. For example, 1,000,000 ms now and a result 2,000,000 ns
        // old give 1,000,000,000 - 2,000 = 999,998,000 µs.
        long timestampMicros = (System.currentTimeMillis() * microsPerMilli) - ((SystemClock.elapsedRealtimeNanos() - scanResult.getTimestampNanos()) / microsPerMilli);

        v4.b_2 filterState = ((w0_2) this.owner).C;
        UUID[] uuids = (UUID[]) uuidsRef.element;
        B0_2 filters = (B0_2) filterState.b;
        // Leaving this block by "break accept", or with no active filters, accepts the result;
        // each "return" rejects it.
        accept:
        {
            if (filters != null) {
                List manufacturerFilters = filters.c;
                List nameFilters = filters.b;
                boolean noNameFilters = nameFilters.isEmpty();
                boolean noServiceFilters = ((Collection) filters.a).isEmpty();
                boolean noManufacturerFilters = manufacturerFilters.isEmpty();
                if (!noNameFilters || !noServiceFilters || !noManufacturerFilters) {
                    // Name filters are case-sensitive prefixes. A null or empty name can't match
                    // them, but the service and manufacturer checks still run.
                    if (!noNameFilters && name != null && name.length() != 0) {
                        for (Object prefix : nameFilters) {
                            if (StringsKt.startsWith(name, (String) prefix, false)) {
                                break accept;
                            }
                        }
                    }
                    if (!noServiceFilters) {
                        List serviceFilters = (List) filterState.c;
                        // Service filters are set but the UUID list held in filterState.c is
                        // empty, so the result is accepted without comparing UUIDs.
                        if (serviceFilters.isEmpty()) {
                            break accept;
                        }
                        if (uuids.length != 0) {
                            for (Object serviceUuid : serviceFilters) {
                                if (ArraysKt.contains(uuids, (UUID) serviceUuid)) {
                                    break accept;
                                }
                            }
                        }
                    }
                    // Reaching here means no name or service filter matched, so without
                    // manufacturer filters the result is rejected.
                    if (noManufacturerFilters) {
                        return;
                    }
                    if (manufacturerData.isEmpty()) {
                        return;
                    }
                    for (Object dataEntry : manufacturerData) {
                        z0_2 data = (z0_2) dataEntry;
                        nextFilter:
                        for (Object filterEntry : manufacturerFilters) {
                            x4.t_2 filter = (x4.t_2) filterEntry;
                            // A manufacturer filter first needs an equal company id; a filter with
                            // no data bytes then matches on the id alone.
                            if (data.a == filter.a) {
                                byte[] filterData = filter.b;
                                byte[] payload = data.b;
                                byte[] mask = filter.c;
                                if (filterData == null) {
                                    break accept;
                                }
                                // Compares only the first filterData.length payload bytes under
                                // the mask. Data 0x12 with mask 0xF0 accepts payload 0x1A, since
                                // both give 0x10. A filter longer than the payload, or a mask of a
                                // different length, never matches.
                                if (filterData.length <= payload.length) {
                                    // A missing mask compares every byte.
                                    if (mask == null) {
                                        int length = filterData.length;
                                        mask = new byte[length];
                                        for (int index = 0; index < length; index++) {
                                            mask[index] = -1;
                                        }
                                    }
                                    if (filterData.length == mask.length) {
                                        for (int index = 0; index < filterData.length; index++) {
                                            byte maskByte = mask[index];
                                            if ((byte) (filterData[index] & maskByte) != (byte) (payload[index] & maskByte)) {
                                                continue nextFilter;
                                            }
                                        }
                                        break accept;
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            }
        }
        // Accepted results are posted to the owner's handler; if that handler is null, the result
        // is dropped.
        Handler handler = ((w0_2) this.owner).w;
        if (handler != null) {
            handler.post(new v0_2((w0_2) this.owner, scanResult, uuidsRef, timestampMicros, name, manufacturerData, map));
        }
    }
}
