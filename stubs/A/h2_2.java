// Stand-in for geolocator's task listener holder (r = the method call's result).
package A;

public class h2_2 {
    public final Object r;

    public h2_2(Object r) {
        this.r = r;
    }
}
