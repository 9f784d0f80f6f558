// Stand-in for the camera plugin's pigeon codec (a = its kind).
package unnamed;

public class g_2 implements U4.n_2 {
    public final int a;

    public g_2(int a) {
        this.a = a;
    }
}
