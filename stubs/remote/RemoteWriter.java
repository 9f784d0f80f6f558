// Stand-in for a remote writer: the stream bytes are written to.
package remote;

import java.io.OutputStream;

public class RemoteWriter {
    public final OutputStream stream;

    public RemoteWriter(OutputStream stream) { this.stream = stream; }
}
