// Stand-in for Media3's Util: k constrains a value to [min, max].
package Y0;

public final class H_2 {
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
