// Stand-in for CameraX's CameraRepository: a (lock), b (cameras by id), c (cameras being released),
// d (deinit future), e (its completer).
package M;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Q_2 {
    public final Object a = new Object();
    public final Map<String, F_2> b = new LinkedHashMap<>();
    public final Set<F_2> c = new LinkedHashSet<>();
    public K3.c_2 d;
    public q0.i_2 e;
}
