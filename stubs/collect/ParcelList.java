// Stand-in for a Guava-style immutable list: a plain list of the items given.
package collect;

import java.util.ArrayList;
import java.util.Arrays;

public class ParcelList extends ArrayList<Object> {
    public ParcelList(Object... items) { super(Arrays.asList(items)); }
}
