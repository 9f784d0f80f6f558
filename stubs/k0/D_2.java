// Stand-in for CameraX's VideoEncoderInfo: a(w, h) is isSizeSupported, h()/j() the supported widths/heights.
package k0;

import android.util.Range;

public interface D_2 {
    boolean a(int width, int height);

    Range<Integer> h();

    Range<Integer> j();
}
