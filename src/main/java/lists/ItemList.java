/*
 * An ArrayList of ListItem rows whose constructor takes only an initial capacity.
 */
package lists;

import java.util.ArrayList;

import items.ListItem;

public final class ItemList extends ArrayList<ListItem> {
    public ItemList(int capacity) {
        super(capacity);
    }
}
