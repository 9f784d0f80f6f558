// Stand-in for ML Kit's log sender interface.
package app.camera;

public interface LogSender {
    void send(v4.b_2 logData);
}
