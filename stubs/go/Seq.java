// Stand-in for the gomobile runtime's go.Seq: the Proxy handles, the Go-side reference counts and the proxies tracked.
package go;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Seq {
    // References held per Go object (refnum), counted here as the Go side would.
    private static final Map<Integer, Integer> goRefs = new HashMap<>();
    // The Java proxy tracking each Go object, held weakly so the proxy can still be collected.
    private static final Map<Integer, WeakReference<Proxy>> tracked = new HashMap<>();

    public interface Proxy {
        int incRefnum();
    }

    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        goRefs.merge(refnum, 1, Integer::sum);
    }

    public static synchronized void trackGoRef(int refnum, Proxy proxy) {
        tracked.put(refnum, new WeakReference<>(proxy));
    }
}
