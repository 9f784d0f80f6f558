// Stand-in for CameraX's capture request (a = its id).
package L;

public class o_2 {
    public final int a;

    public o_2(int a) {
        this.a = a;
    }
}
