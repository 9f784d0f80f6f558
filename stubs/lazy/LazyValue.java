// Stand-in for Kotlin's Lazy as a field holder: the value is made once, on first use (kotlin.LazyKt.lazy).
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class LazyValue {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<Object> initializer) { lazy = LazyKt.lazy(initializer); }

    public Object getValue() { return lazy.getValue(); }
}
