package items;

/** One line of the widget configuration list: the door uid (or "__panic__") and its label. */
public final class ListItem {
    public final String uid;
    public final String label;

    public ListItem(String uid, String label) {
        this.uid = uid;
        this.label = label;
    }
}
