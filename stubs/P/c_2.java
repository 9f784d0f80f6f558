// Stand-in for AndroidX ExifInterface's byte-ordered output stream: writes to the wrapped stream.
package P;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class c_2 extends FilterOutputStream {
    public c_2(OutputStream out) { super(out); }

    @Override public void write(byte[] b, int off, int len) throws IOException { out.write(b, off, len); }
}
