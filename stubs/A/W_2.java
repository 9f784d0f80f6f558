// Stand-in for Flutter's BasicMessageChannel: A(handler) binds the handler to the channel's name (null unbinds).
package A;

public class W_2 {
    public final U4.f_2 messenger;
    public final String name;
    public final U4.n_2 codec;

    public W_2(U4.f_2 messenger, String name, U4.n_2 codec, Object taskQueue, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void A(U4.b_2 handler) {
        messenger.setMessageHandler(name, handler);
    }
}
