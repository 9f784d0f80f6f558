/*
 * Hands a future's completer back to its DeferrableSurface and returns a label naming that future
 * and the surface. The completer is stored under the surface's lock as either the termination
 * completer or the close completer, depending on kind.
 */
package app.core;

import concurrent.FutureCompleter;
import concurrent.FutureResolver;

public final class DeferrableSurfaceCompleter implements FutureResolver {
    /**
     * Chooses the slot to fill: 0 stores the termination completer, and any other value stores the
     * close completer.
     */
    public final int kind;
    public final DeferrableSurface owner;

    public DeferrableSurfaceCompleter(DeferrableSurface deferrableSurface, int i) {
        this.kind = i;
        this.owner = deferrableSurface;
    }

    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        switch (this.kind) {
            case 0:
                DeferrableSurface deferrableSurface = this.owner;
                synchronized (deferrableSurface.lock) {
                    deferrableSurface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            default:
                DeferrableSurface deferrableSurface2 = this.owner;
                synchronized (deferrableSurface2.lock) {
                    deferrableSurface2.closeCompleter = completer;
                }
                return "DeferrableSurface-close(" + deferrableSurface2 + ")";
        }
    }
}
