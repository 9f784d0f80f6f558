// Stand-in for a remote connection: its registry, a dirty flag, and refresh(), which publishes and clears it.
package remote;

import android.util.Log;

public class RemoteConnection {
    public final RemoteRegistry registry = new RemoteRegistry();
    public boolean dirty;

    public void refresh() {
        Log.d("RemoteConnection", "refresh: " + registry.handles.byIndex.size() + " handles, dirty=" + dirty);
        dirty = false;
    }
}
