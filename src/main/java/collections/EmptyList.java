package collections;

import java.util.Collections;
import java.util.List;

public abstract class EmptyList {
    public static final List INSTANCE = Collections.emptyList();
}
