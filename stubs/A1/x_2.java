// Stand-in for a Media3 stream's sizes as ChannelHandler reads them: e (rate per second), j (count).
package A1;

public class x_2 {
    public long e;
    public long j;

    public x_2(long e, long j) {
        this.e = e;
        this.j = j;
    }
}
