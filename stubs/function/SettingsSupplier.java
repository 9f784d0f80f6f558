// Stand-in for AndroidX's Supplier, as used for encoder settings.
package function;

import java.util.function.Supplier;

public interface SettingsSupplier extends Supplier<Object> {
}
