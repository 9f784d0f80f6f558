// Stand-in for ML Kit's transport provider: kind 0 gets a "json" transport, kind 1 a "proto" one.
package app.camera;

import java.util.function.Supplier;

public final class TransportSupplier implements Supplier<Object> {
    public final D2.i_2 factory;
    public final int kind;

    public TransportSupplier(D2.i_2 factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return factory.a(new Q2.b_2(kind == 0 ? "json" : "proto"));
    }
}
