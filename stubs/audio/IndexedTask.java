// Stand-in for a posted observer call: sends the state to the observer.
package audio;

import app.core.StateObserver;

public class IndexedTask implements Runnable {
    private final int kind;
    private final StateObserver observer;
    private final Object state;

    public IndexedTask(int kind, StateObserver observer, Object state) { this.kind = kind; this.observer = observer; this.state = state; }

    @Override
    public void run() { observer.onNewData(state); }
}
