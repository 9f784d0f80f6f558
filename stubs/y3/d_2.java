// Stand-in for Play services' LocationSettingsResponse: a.r holds the states (q gps, r network usable).
package y3;

public class d_2 {
    public final Result a;

    public d_2(States states) {
        this.a = new Result(states);
    }

    public static final class Result {
        public final States r;

        Result(States r) {
            this.r = r;
        }
    }

    public static final class States {
        public final boolean q;
        public final boolean r;

        public States(boolean q, boolean r) {
            this.q = q;
            this.r = r;
        }
    }
}
