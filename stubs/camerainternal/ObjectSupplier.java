// Stand-in for a library Supplier interface.
package camerainternal;

public interface ObjectSupplier {
    Object get();
}
