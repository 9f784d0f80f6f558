// Stand-in for the camera plugin's pigeon error: q (code), r (message), s (details).
package Z4;

public class l_2 extends RuntimeException {
    public final String q;
    public final String r;
    public final Object s;

    public l_2(String q, String r, Object s) {
        super(r);
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
