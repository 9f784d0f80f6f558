// Stand-in for CameraPipe's DoNotDisturbException: camera access refused while reading metadata.
package z;

public class G_2 extends RuntimeException {
    public G_2(String message, Throwable cause) { super(message, cause); }
}
