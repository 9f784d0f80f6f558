// Stand-in for Flutter's BasicMessageChannel (send() encodes, sends and decodes the reply), also taking
// a processor's output surfaces (handleOutput keeps each under its config key).
package common;

import java.util.HashMap;
import java.util.Map;

import messaging.BinaryMessengerHandle;
import messaging.MessageCodecHandle;
import processing.OutputSurface;

public class MessageChannel {
    public interface Reply { void reply(Object reply); }

    public final BinaryMessengerHandle messenger;
    public final String name;
    public final MessageCodecHandle codec;
    public final Object taskQueue;
    public final int kind;
    public final Map<Object, OutputSurface> outputs = new HashMap<>();

    public MessageChannel(BinaryMessengerHandle messenger, String name, MessageCodecHandle codec, Object taskQueue, int kind) {
        this.messenger = messenger; this.name = name; this.codec = codec; this.taskQueue = taskQueue; this.kind = kind;
    }

    public void send(Object message, Reply reply) {
        messenger.send(name, codec.encodeMessage(message), reply == null ? null : bytes -> reply.reply(codec.decodeMessage(bytes)));
    }

    public void handleOutput(OutputSurface output, Map.Entry<?, ?> entry) { outputs.put(entry.getKey(), output); }
}
