// Stand-in for Flutter's BinaryMessenger as Pigeon uses it: sends an encoded message on a channel.
package messaging;

import java.nio.ByteBuffer;

public interface BinaryMessengerHandle {
    interface BinaryReply { void reply(ByteBuffer reply); }

    void send(String channel, ByteBuffer message, BinaryReply callback);
}
