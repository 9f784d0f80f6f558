// Stand-in for Firebase transport's TransportFactory for one destination.
package D2;

public final class i_2 {
    public final R2.a_2 destination;

    public i_2(R2.a_2 destination) {
        this.destination = destination;
    }

    public T2.g_2 a(Q2.b_2 encoding) {
        return new T2.g_2(encoding);
    }
}
