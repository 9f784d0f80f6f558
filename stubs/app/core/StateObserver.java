// Stand-in for CameraX's Observable.Observer: receives each new state.
package app.core;

public interface StateObserver {
    void onNewData(Object value);
}
