// Stand-in for Flutter's BasicMessageChannel.Reply.
package U4;

public interface c_2 {
    void e(Object reply);
}
