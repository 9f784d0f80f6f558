// Stand-in for CameraX's CameraX as its shutdown reads it: n (f() stops it), o (lazily made tracker),
// a (camera repository), d (executor).
package G;

import java.util.concurrent.Executor;

public class z_2 {
    public final N n;
    public final Lazy o;
    public final M.Q_2 a;
    public final Executor d;

    public z_2(N n, Lazy o, M.Q_2 a, Executor d) {
        this.n = n;
        this.o = o;
        this.a = a;
        this.d = d;
    }

    public interface N {
        void f();
    }

    /** a() whether the value was made; getValue() the value. */
    public static final class Lazy {
        public Object value;

        public boolean a() {
            return value != null;
        }

        public Object getValue() {
            return value;
        }
    }
}
