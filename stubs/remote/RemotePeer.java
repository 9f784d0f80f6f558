// Stand-in for a remote peer: its connection and the id now active.
package remote;

public class RemotePeer {
    public final RemoteConnection connection;
    public String activeId;

    public RemotePeer(RemoteConnection connection) { this.connection = connection; }
}
