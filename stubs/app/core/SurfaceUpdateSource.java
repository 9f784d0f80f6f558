// Stand-in for a CameraX surface-update source: its registered listeners and those still awaiting an update.
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import recording.SurfaceUpdateListener;

public class SurfaceUpdateSource {
    public static class Registry { public final List<SurfaceUpdateListener> entries = new ArrayList<>(); }

    public final Registry registry = new Registry();
    public final Set<SurfaceUpdateListener> pendingUpdates = new HashSet<>();
}
