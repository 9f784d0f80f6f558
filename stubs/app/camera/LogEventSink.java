// Stand-in for ML Kit's log event part built from the event's details (B.d_2).
package app.camera;

public final class LogEventSink {
    public final B.d_2 details;

    public LogEventSink(B.d_2 details) {
        this.details = details;
    }
}
