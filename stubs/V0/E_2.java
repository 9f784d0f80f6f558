// Stand-in for a library helper that attaches a message to an exception about to be thrown.
package V0;

public class E_2 {
    /** A RuntimeException carrying message, with the given exception as its cause. */
    public static RuntimeException a(RuntimeException e, String message) {
        return new IllegalStateException(message, e);
    }
}
