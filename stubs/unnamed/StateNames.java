// Stand-in for R8's name lookup of the unboxed VideoEncoderSession state enum (held as ordinal + 1).
package unnamed;

public final class StateNames {
    private static final String[] NAMES = {"null", "NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    public static String nameOf(int state) { return state >= 0 && state < NAMES.length ? NAMES[state] : String.valueOf(state); }
}
