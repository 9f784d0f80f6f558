// Stand-in for Firebase encoders' data encoder context: writes values into an output stream,
// keeping the encoders it was built with.
package app.camera;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class ValueEncoderWriter implements c4.e {
    public final OutputStream out;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final EncodingNode fallback;

    public ValueEncoderWriter(OutputStream out, Map objectEncoders, Map valueEncoders, EncodingNode fallback) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    /** Writes the string's UTF-8 bytes. */
    public void writeValue(c4.c_2 field, String value, boolean inline) throws IOException {
        out.write(value.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the int as four big-endian bytes. */
    public void writeInt(c4.c_2 field, int value, boolean inline) throws IOException {
        out.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }
}
