// Stand-in for Flutter's BasicMessageChannel.MessageHandler.
package U4;

public interface b_2 {
    void b(Object message, T4.k_2 reply);
}
