// Stand-in for the encoder's posted callback: tells the listener encoding has stopped.
package encoder;

public class CallbackTask implements Runnable {
    private final EncodeListener listener;
    private final int kind;

    public CallbackTask(EncodeListener listener, int kind) { this.listener = listener; this.kind = kind; }

    @Override
    public void run() { listener.onEncodeStop(); }
}
