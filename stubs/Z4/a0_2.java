// Stand-in for a pigeon API's message handler (as Z_2).
package Z4;

public class a0_2 extends Z_2 {
    public a0_2(d0_2 api, int a) {
        super(api, a);
    }
}
