/*
 * Checks that DeferrableSurfaceCompleter stores the completer as the surface's
 * terminationCompleter for kind 0 and as its closeCompleter for kind 1. attachCompleter returns a
 * tag naming which completer was stored, followed by the surface's string form.
 */
package app.core;

import static org.junit.Assert.*;

import concurrent.AdapterFuture;
import concurrent.FutureCompleter;
import org.junit.Test;

public class DeferrableSurfaceCompleterTest {
    @Test
    public void kindZeroKeepsTheTerminationCompleterAndOtherKindsTheCloseCompleter() {
        DeferrableSurface surface = new DeferrableSurface();
        FutureCompleter termination = new FutureCompleter(new AdapterFuture());
        FutureCompleter close = new FutureCompleter(new AdapterFuture());
        assertEquals("DeferrableSurface-termination(" + surface + ")", new DeferrableSurfaceCompleter(surface, 0).attachCompleter(termination));
        assertEquals("DeferrableSurface-close(" + surface + ")", new DeferrableSurfaceCompleter(surface, 1).attachCompleter(close));
        assertSame(termination, surface.terminationCompleter);
        assertSame(close, surface.closeCompleter);
    }
}
