/*
 * Orders two Comparable values with null before any non-null, treating the same reference,
 * including two nulls, as equal.
 */
package app.camera;

public abstract class NullSafeComparator {
    /**
     * Compares two Comparable objects nulls first.
     */
    public static int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }

        return a.compareTo(b);
    }
}
