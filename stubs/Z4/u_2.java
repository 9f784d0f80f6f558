// Stand-in for the pigeon instance manager's reply callback (r = the instance's identifier).
package Z4;

public class u_2 {
    public final long r;

    public u_2(long r) {
        this.r = r;
    }
}
