/*
 * A Robolectric test of when EncoderInfoWrapper.wrapEncoderInfo returns its input unchanged and
 * when it returns a wrapper. It uses a fake encoder info that accepts only 640x480. Wrapping
 * happens for a size the info rejects, or for any size when the incorrect-info quirk is
 * registered. A wrapper is never wrapped a second time.
 */
package app.camera;

import static org.junit.Assert.*;

import android.util.Range;
import android.util.Size;
import androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EncoderInfoWrapperTest {
    /** Supports only 640x480. */
    private static final k0.D_2 INFO = new k0.D_2() {
        @Override public boolean a(int w, int h) { return w == 640 && h == 480; }
        @Override public Range<Integer> h() { return new Range<>(2, 640); }
        @Override public Range<Integer> j() { return new Range<>(2, 480); }
    };

    @Test
    public void wrapsWhenTheSizeIsRejectedOrTheQuirkIsPresent() {
        // A supported size, or no size at all, returns the input itself.
        assertSame(INFO, EncoderInfoWrapper.wrapEncoderInfo(INFO, new Size(640, 480)));
        assertSame(INFO, EncoderInfoWrapper.wrapEncoderInfo(INFO, null));

        // A rejected size: logged, wrapped, and the size added.
        n0.d_2 wrapped = (n0.d_2) EncoderInfoWrapper.wrapEncoderInfo(INFO, new Size(1280, 720));
        assertSame(INFO, wrapped.info);
        assertTrue(wrapped.e.contains(new Size(1280, 720)));
        // The message quotes the info's width and height ranges, [2, 640] and [2, 480].
        assertEquals(
                "Detected that the device does not support a size 1280x720 that should be valid in"
                        + " widths/heights = [2, 640]/[2, 480]",
                ShadowLog.getLogsForTag("VideoEncoderInfoWrapper").get(0).msg);

        // Already wrapped: not wrapped again, but the size is still added.
        assertSame(wrapped, EncoderInfoWrapper.wrapEncoderInfo(wrapped, new Size(320, 240)));
        assertTrue(wrapped.e.contains(new Size(320, 240)));

        // With the quirk, even a supported size or no size is wrapped.
        i0.a_2.a.quirks.add(new MediaCodecInfoReportIncorrectInfoQuirk());
        try {
            n0.d_2 quirked = (n0.d_2) EncoderInfoWrapper.wrapEncoderInfo(INFO, new Size(640, 480));
            assertTrue(quirked.e.contains(new Size(640, 480)));
            assertTrue(((n0.d_2) EncoderInfoWrapper.wrapEncoderInfo(INFO, null)).e.isEmpty());
        } finally {
            // Cleared in finally so the quirk cannot reach later tests.
            i0.a_2.a.quirks.clear();
        }
    }
}
