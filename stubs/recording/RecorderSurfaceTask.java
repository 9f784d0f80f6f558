// Stand-in for the Recorder's surface-request task: the recorder it works for.
package recording;

public class RecorderSurfaceTask {
    public final RecorderImpl recorder;

    public RecorderSurfaceTask(RecorderImpl recorder) { this.recorder = recorder; }
}
