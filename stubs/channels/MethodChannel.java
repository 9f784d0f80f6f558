// Stand-in for Flutter's MethodChannel: binds a method-call handler to its channel name on the messenger.
package channels;

import messaging.BinaryMessenger;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(U4.p handler) {
        messenger.setMessageHandler(name, handler);
    }
}
