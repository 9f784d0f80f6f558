// Stand-in for CameraX's DeferrableSurface: a lock and its termination and close completers.
package app.core;

import concurrent.FutureCompleter;

public class DeferrableSurface {
    public final Object lock = new Object();
    public FutureCompleter terminationCompleter;
    public FutureCompleter closeCompleter;
}
