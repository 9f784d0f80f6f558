package app.camera;

import java.util.HashMap;

/**
 * A shared static map.
 */
public abstract class ClassRegistry {
    /**
     * A raw HashMap shared by all callers. HashMap has no locking, so concurrent writers need
     * outside synchronization.
     */
    public static final HashMap registry = new HashMap();
}
