// Stand-in for the pigeon instance manager's removal callback (a = its registrar).
package Z4;

public class b_2 {
    public final c_2 a;

    public b_2(c_2 a) {
        this.a = a;
    }
}
