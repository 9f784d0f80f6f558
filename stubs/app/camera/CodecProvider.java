// Stand-in for the Flutter standard message codec's provider.
package app.camera;

import messaging.MessageCodecHandle;

public final class CodecProvider {
    public static MessageCodecHandle standardCodec() { return new MessageCodecHandle(); }
}
