// Stand-in for AndroidX Preconditions.
package function;

public final class Checks {
    public static void checkState(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
