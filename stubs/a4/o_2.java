// Stand-in for Firebase components' Lazy: gets the value from its supplier once, on first get().
package a4;

import java.util.function.Supplier;

public final class o_2 {
    private Supplier<?> supplier;
    private Object value;

    public o_2(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
