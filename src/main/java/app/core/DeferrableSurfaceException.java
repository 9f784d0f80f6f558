/*
 * Checked exception that carries a message and the DeferrableSurface it concerns.
 */
package app.core;

public final class DeferrableSurfaceException extends Exception {
    public final DeferrableSurface surface;

    public DeferrableSurfaceException(String str, DeferrableSurface deferrableSurface) {
        super(str);
        this.surface = deferrableSurface;
    }
}
