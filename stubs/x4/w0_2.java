// Stand-in for the BLE plugin's scanner: C (filter state), w (its handler), reports (scan reports handed on).
package x4;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class w0_2 {
    public v4.b_2 C;
    public Handler w;
    public final List<v0_2> reports = new ArrayList<>();
}
