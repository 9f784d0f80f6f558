// Stand-in for the Firebase encoders' field-descriptor helpers that this short name also holds:
// o puts a property under its annotation type, q nests a descriptor under a tag, x builds it.
package io.flutter.view;

import java.util.Collections;
import java.util.Map;

public final class g_2 {
    public static Map<Object, Object> o(Class<?> type, Object property) {
        return Collections.singletonMap(type, property);
    }

    public static Map<Object, Object> q(Object descriptor, int tag) {
        return Collections.singletonMap(tag, descriptor);
    }

    public static Object x(Object descriptor) {
        return Collections.unmodifiableMap((Map<?, ?>) descriptor);
    }
}
