/*
 * Robolectric tests for CameraUtils. The first checks which camera id findCameraId returns from a
 * shadow CameraManager. The second checks how setSystemUiHidden changes the decor view's system UI
 * flags, with SDK_INT forced to 29 and at the runner's own level.
 */
package app.camera;

import static android.hardware.camera2.CameraCharacteristics.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {
    private static CameraCharacteristics facing(Integer lensFacing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        // With null the key stays unset, so the camera reports no facing.
        if (lensFacing != null) shadowOf(c).set(LENS_FACING, lensFacing);
        return c;
    }

    @Test
    public void findCameraIdSkipsTheOtherIdOnlyWhenTheProbedCameraFacesAsExpected() {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", facing(LENS_FACING_BACK));
        shadowOf(manager).addCamera("1", facing(LENS_FACING_FRONT));
        E.c_2 p = new E.c_2(manager);
        // Camera "0" faces back and "1" front: requests for 1 and 0 return those ids, while null
        // and 2 find nothing.
        assertNull(CameraUtils.findCameraId(p, null));
        assertEquals("1", CameraUtils.findCameraId(p, 1));
        assertEquals("0", CameraUtils.findCameraId(p, 0));
        assertNull(CameraUtils.findCameraId(p, 2));
        shadowOf(manager).removeCamera("0");
        // Camera "0" now reports no facing, and a request for 1 no longer returns "1".
        shadowOf(manager).addCamera("0", facing(null));
        assertNull(CameraUtils.findCameraId(p, 1));
    }

    @Test
    public void setSystemUiHiddenTogglesOnlyTheLayoutFlagsBelowR() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        View decor = window.getDecorView();
        // A flag the method should never touch, preset to show that other bits survive.
        decor.setSystemUiVisibility(SYSTEM_UI_FLAG_LOW_PROFILE);
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to 29 through reflection so the pre-R branch runs.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            CameraUtils.setSystemUiHidden(window, false);
            int layout = SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // Showing adds the three layout flags.
            assertEquals(SYSTEM_UI_FLAG_LOW_PROFILE | layout, decor.getSystemUiVisibility());
            CameraUtils.setSystemUiHidden(window, true);
            // Hiding removes the three layout flags and nothing else.
            assertEquals(SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
        } finally {
            // Restored in finally so the forced level cannot leak into later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        CameraUtils.setSystemUiHidden(window, false);
        // At the runner's own level the call leaves the flags as they were.
        assertEquals(SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
    }
}
