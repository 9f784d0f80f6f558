// Stand-in for Media3's item-to-Bundle converter: each item gives its own Bundle.
package bundling;

import android.os.Bundle;

public class BundleConverter {
    public final int kind;

    public BundleConverter(int kind) { this.kind = kind; }

    public Object apply(Object item) { return ((Bundleable) item).toBundle(); }

    /** An item that can be stored as a Bundle. */
    public interface Bundleable {
        Bundle toBundle();
    }
}
