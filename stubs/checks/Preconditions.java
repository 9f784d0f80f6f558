// Stand-in for a library Preconditions: hands on to androidx.core's Preconditions.
package checks;

public class Preconditions {
    public static <T> T checkNotNull(T reference, String message) {
        return androidx.core.util.Preconditions.checkNotNull(reference, message);
    }
}
