// Stand-in for Firebase transport's Event: a payload with its priority.
package Q2;

public final class a_2 {
    public final byte[] payload;
    public final d_2 priority;

    public a_2(byte[] payload, d_2 priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
