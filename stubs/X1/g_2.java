// Stand-in for Media3's encoded subtitle sample: a (time µs), b (bytes).
package X1;

public class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
