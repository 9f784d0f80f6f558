package collections;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionUtils {
    public static <T> List<T> toList(List<T> items) {
        return new ArrayList<>(items);
    }

    public static <T> T first(List<T> items) {
        return items.get(0);
    }

    public static <T> T firstOrNull(List<T> items) {
        return items.isEmpty() ? null : items.get(0);
    }
}
