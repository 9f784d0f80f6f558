package listops;

import lists.ItemList;

public abstract class ListFactory {
    /** The list is built in place: what was added is the result. */
    public static ItemList build(ItemList items) {
        return items;
    }
}
