// Stand-in for AndroidX core's WindowCompat impls for API 30+: hand on to the framework's Window.
package A0;

import android.view.Window;

public class b_2 {
    /** API 35 and above. */
    public static void g(Window window, boolean decorFitsSystemWindows) { window.setDecorFitsSystemWindows(decorFitsSystemWindows); }

    /** API 30 to 34. */
    public static void f(Window window, boolean decorFitsSystemWindows) { window.setDecorFitsSystemWindows(decorFitsSystemWindows); }
}
