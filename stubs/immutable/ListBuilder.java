// Stand-in for Guava's ImmutableList.Builder: collects items, build() freezes a copy.
package immutable;

import java.util.ArrayList;
import java.util.List;

public class ListBuilder {
    private final List<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) { items.add(item); return this; }

    public FrozenArrayList build() { return new FrozenArrayList(items.toArray()); }
}
