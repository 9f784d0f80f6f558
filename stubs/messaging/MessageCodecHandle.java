// Stand-in for Flutter's StandardMessageCodec: encodes values to bytes and back (Java serialization here).
package messaging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

public class MessageCodecHandle {
    /**
     * StandardMessageCodec gives null for null; this stub serializes null and any other
     * Serializable value.
     */
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject(message); } catch (java.io.IOException e) { throw new IllegalArgumentException(e); }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) return null;
        byte[] data = new byte[message.remaining()];
        message.get(data);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) { return in.readObject(); } catch (Exception e) { throw new IllegalArgumentException(e); }
    }
}
