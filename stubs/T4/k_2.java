// Stand-in for the Flutter engine's reply to a message: keeps what the handler replied.
package T4;

public class k_2 {
    public Object reply;

    public void e(Object reply) {
        this.reply = reply;
    }
}
