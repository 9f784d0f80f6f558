// Stand-in for Guava's ImmutableList: an unmodifiable list over a copied array.
package immutable;

import java.util.AbstractList;
import java.util.Collection;

public class FrozenList extends AbstractList<Object> {
    final Object[] items;

    FrozenList(Object[] items) { this.items = items; }

    public static FrozenList copyOf(Collection<?> items) {
        return items instanceof FrozenList ? (FrozenList) items : new FrozenArrayList(items.toArray());
    }

    @Override public Object get(int i) { return items[i]; }

    @Override public int size() { return items.length; }
}
