// Stand-in for a remote entry: an index and, maybe, a handle.
package remote;

public class RemoteEntry {
    private final int index;
    private final RemoteHandle handle;

    public RemoteEntry(int index, RemoteHandle handle) { this.index = index; this.handle = handle; }

    public int getIndex() { return index; }

    public RemoteHandle getHandle() { return handle; }
}
