// Stand-in for a pigeon API's message handler: replies what the API answers for call a.
package Z4;

public class Z_2 implements U4.b_2 {
    public final d0_2 api;
    public final int a;

    public Z_2(d0_2 api, int a) {
        this.api = api;
        this.a = a;
    }

    @Override
    public void b(Object message, T4.k_2 reply) {
        reply.e(api.b(a, message));
    }
}
