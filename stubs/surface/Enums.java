// Stand-in for R8's unboxed-enum helper: such enums are held as ordinal + 1 (0 being null).
package surface;

public final class Enums {
    public static int ordinal(int value) { return value - 1; }
}
