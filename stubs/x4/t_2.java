// Stand-in for the BLE plugin's manufacturer-data filter: a (company id), b (data), c (mask).
package x4;

public class t_2 {
    public final int a;
    public final byte[] b;
    public final byte[] c;

    public t_2(int a, byte[] b, byte[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
