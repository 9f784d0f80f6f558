// Stand-in for the BLE plugin's manufacturer data entry: a (company id), b (payload).
package x4;

public class z0_2 {
    public final int a;
    public final byte[] b;

    public z0_2(int a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
