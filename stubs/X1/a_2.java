// Stand-in for Media3's CuesWithTiming: a (cues), b (start µs), c (duration µs), d (end µs).
package X1;

import collect.ParcelList;

public class a_2 {
    public final ParcelList a;
    public final long b;
    public final long c;
    public final long d;

    public a_2(ParcelList a, long b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
