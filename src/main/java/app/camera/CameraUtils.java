/*
 * Static camera helpers with no shared state. One picks a camera id to skip by reading the
 * LENS_FACING characteristic of the other id, and returns null for any facing but 0 and 1 or when
 * the lookup throws. The other sets how the window lays out against the system bars, using
 * version-specific helpers from API 30 up.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;

import app.camera.L_2;

public abstract class CameraUtils {
    /**
     * Returns the camera id to skip for the requested lens facing, or null if none.
     */
    public static String findCameraId(E.c_2 provider, Integer lensFacing) {
        // A null facing returns null without querying the provider.
        if (lensFacing == null) {
            return null;
        }
        try {
            // Facing 1 checks camera "0": if it reports LENS_FACING_BACK, "1" is returned,
            // otherwise null.
            if (lensFacing.intValue() == 1) {
                z.o_2.a("0");
                z.r_2 cameraInfo = E.c_2.b(provider, "0");
                Integer facing = (Integer) ((A.j0_2) cameraInfo).c(CameraCharacteristics.LENS_FACING);
                // The null check must come first, because the comparison unboxes facing and would
                // throw on null.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return "1";
                }
                return null;
            } else if (lensFacing.intValue() == 0) {
                z.o_2.a("1");
                z.r_2 cameraInfo = E.c_2.b(provider, "1");
                Integer facing = (Integer) ((A.j0_2) cameraInfo).c(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return "0";
                }
                return null;
            }
        } catch (z.G_2 e) {
            // The exception is swallowed either way; only the logging depends on L_2.f(), and the
            // method then returns null.
            if (L_2.f()) {
                Log.e("CXCP", "Received Do Not Disturb exception while deciding camera id to skip. Please turn off Do Not Disturb mode");
            }
        }
        return null;
    }

    /**
     * Updates how the window's decor view lays out against the system bars. Below Android R the
     * stable, hide-navigation and fullscreen layout flags are cleared when {@code hidden} is true
     * and set otherwise.
     */
    public static void setSystemUiHidden(Window window, boolean hidden) {
        // API 35 and up, then API 30 to 34, each delegate and return, so the deprecated flag code
        // below runs only below API 30.
        if (Build.VERSION.SDK_INT >= 35 /* Build.VERSION_CODES.VANILLA_ICE_CREAM */) {
            A0.b_2.g(window, hidden);
            return;
        } else if (Build.VERSION.SDK_INT >= 30/* Build.VERSION_CODES.R */) {
            A0.b_2.f(window, hidden);
            return;
        }

        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        @SuppressWarnings("deprecation")
        int newFlags =
                hidden
                        ? flags
                        & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        : flags
                                | (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        decorView.setSystemUiVisibility(newFlags);
    }
}
