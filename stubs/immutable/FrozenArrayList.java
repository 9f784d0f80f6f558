// Stand-in for Guava's RegularImmutableList.
package immutable;

public class FrozenArrayList extends FrozenList {
    FrozenArrayList(Object[] items) { super(items); }
}
