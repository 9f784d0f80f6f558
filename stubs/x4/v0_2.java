// Stand-in for the BLE plugin's scan-report task: run() hands the report to its scanner.
package x4;

import android.bluetooth.le.ScanResult;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

public class v0_2 implements Runnable {
    public final w0_2 owner;
    public final ScanResult result;
    public final Ref.ObjectRef uuids;
    public final long timeMicros;
    public final String name;
    public final List manufacturerData;
    public final Map serviceData;

    public v0_2(w0_2 owner, ScanResult result, Ref.ObjectRef uuids, long timeMicros, String name, List manufacturerData, Map serviceData) {
        this.owner = owner;
        this.result = result;
        this.uuids = uuids;
        this.timeMicros = timeMicros;
        this.name = name;
        this.manufacturerData = manufacturerData;
        this.serviceData = serviceData;
    }

    @Override
    public void run() {
        owner.reports.add(this);
    }
}
