// Stand-in for a remote handle.
package remote;

public class RemoteHandle {
}
