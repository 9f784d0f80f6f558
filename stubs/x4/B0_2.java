// Stand-in for the BLE plugin's scan filters: a (service UUIDs), b (name prefixes), c (manufacturer filters).
package x4;

import java.util.List;

public class B0_2 {
    public final List<Object> a;
    public final List<Object> b;
    public final List<Object> c;

    public B0_2(List<Object> a, List<Object> b, List<Object> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
