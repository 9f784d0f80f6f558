// Stand-in for a camera plugin pigeon API (a = its registrar); b(call, message) answers call number call.
package Z4;

public abstract class d0_2 {
    public final c_2 a;

    public d0_2(c_2 a) {
        this.a = a;
    }

    public abstract Object b(int call, Object message);
}
