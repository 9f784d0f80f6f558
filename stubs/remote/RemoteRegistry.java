// Stand-in for a remote connection's registry: handles by index.
package remote;

import java.util.HashMap;
import java.util.Map;

public class RemoteRegistry {
    public static class Handles { public final Map<Integer, RemoteHandle> byIndex = new HashMap<>(); }

    public final Handles handles = new Handles();
}
