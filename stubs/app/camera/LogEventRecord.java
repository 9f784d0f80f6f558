// Stand-in for ML Kit's encodable log record wrapping an event.
package app.camera;

public final class LogEventRecord {
    public final S3.n_2 event;

    public LogEventRecord(S3.n_2 event) {
        this.event = event;
    }
}
