// Stand-in for a remote session task: its owner, which holds the peer.
package remote;

public class RemoteTask {
    public static class Owner {
        public final Object peer;

        public Owner(Object peer) { this.peer = peer; }
    }

    public final Owner owner;

    public RemoteTask(Owner owner) { this.owner = owner; }
}
