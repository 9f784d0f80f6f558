// Stand-in for AndroidX ExifInterface's byte-ordered input stream: reads from the wrapped stream.
package R0;

import java.io.FilterInputStream;
import java.io.InputStream;

public class b_2 extends FilterInputStream {
    public b_2(InputStream in) { super(in); }
}
