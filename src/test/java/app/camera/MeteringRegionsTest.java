/*
 * Checks that MeteringRegions.computeMeteringRectangles turns normalised points into
 * MeteringRectangles inside a crop region, and that getInstance returns one shared object. The
 * helper passes 0 as the fifth argument and a converter that copies each point's a and b into a
 * PointF unchanged, so the expected rectangles follow only from the point, its size, the crop and
 * the ratio.
 */
package app.camera;

import static org.junit.Assert.*;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;
import G.u0_2;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeteringRegionsTest {
    private static List<?> compute(int max, Rect crop, Rational ratio, u0_2... points) {
        return MeteringRegions.computeMeteringRectangles(Arrays.asList(points), max, crop, ratio, 0, (p, o) -> new PointF(p.a, p.b));
    }

    private static Rect rect(List<?> rects, int i) {
        return ((MeteringRectangle) rects.get(i)).getRect();
    }

    @Test
    public void skipsOutOfRangePointsLimitsCountAndClampsToTheCrop() {
        Rect crop = new Rect(100, 50, 500, 350);
        Rational same = new Rational(4, 3);
        assertTrue(compute(2, crop, same).isEmpty());
        // A limit of 0 gives no rectangles even for a valid point.
        assertTrue(compute(0, crop, same, new u0_2(0.5f, 0.5f, 0.1f)).isEmpty());
        // Points with a coordinate outside 0 to 1 are skipped; three points are in range, but only
        // the first two are kept because the limit is 2.
        List<?> rects = compute(2, crop, same, new u0_2(1.5f, 0.5f, 0.1f), new u0_2(0.5f, -0.1f, 0.1f),
                new u0_2(0.5f, 0.5f, 0.1f), new u0_2(1f, 1f, 0.2f), new u0_2(0f, 0f, 0.1f));
        assertEquals(2, rects.size());
        // Crop 400x300 at (100, 50): the point (0.5, 0.5) maps to (300, 200), and size 0.1 gives
        // 40 of the width and 30 of the height, so the result is 280..320 by 185..215.
        assertEquals(new Rect(280, 185, 320, 215), rect(rects, 0));
        // The point (1, 1) maps to (500, 350); size 0.2 gives 80 by 60, so the result is 460..540
        // by 320..380, clamped to the crop's right edge 500 and bottom edge 350.
        assertEquals(new Rect(460, 320, 500, 350), rect(rects, 1));
    }

    @Test
    public void aDifferentAspectRatioMapsIntoACentredBand() {
        Rect crop = new Rect(0, 0, 400, 300);
        // 16:9 on a 4:3 crop: y 0 maps to 0.125 of the height; 1:1: x 0 maps to 0.125 of the width.
        assertEquals(new Rect(180, 22, 220, 52), rect(compute(1, crop, new Rational(16, 9), new u0_2(0.5f, 0f, 0.1f)), 0));
        // At 1:1 the band is 300 wide, offset 50; x 0 maps to 50 ±20, and y 0.5 maps to 150 ±15.
        assertEquals(new Rect(30, 135, 70, 165), rect(compute(1, crop, new Rational(1, 1), new u0_2(0f, 0.5f, 0.1f)), 0));
    }

    @Test
    public void getInstanceKeepsOneInstance() {
        assertSame(MeteringRegions.getInstance(), MeteringRegions.getInstance());
    }
}
