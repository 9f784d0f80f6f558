// Stand-in for a CameraX display-orientation tracker: a (lock), b (listener), c (listeners), d (rotation).
package G;

import android.view.OrientationEventListener;

import java.util.HashSet;
import java.util.Set;

public class D0_2 {
    public final Object a = new Object();
    public final OrientationEventListener b;
    public final Set<Object> c = new HashSet<>();
    public int d;

    public D0_2(OrientationEventListener b) {
        this.b = b;
    }
}
