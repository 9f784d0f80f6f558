// Stand-in for a BLE library's GATT client as GattDataTask reads it: b.h is where read results go.
package c1;

public class b0_2 {
    public final b0_2 b;
    public final Listener h;

    public b0_2(b0_2 b, Listener h) {
        this.b = b;
        this.h = h;
    }

    public interface Listener {
        void y(Integer id, s1.B_2 service, s1.t_2 characteristic, p1.g_2 data, int status);
    }
}
