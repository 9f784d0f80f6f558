// Stand-in for CameraX's VideoEncoderInfoWrapper: the wrapped info plus extra supported sizes (e).
package n0;

import android.util.Range;
import android.util.Size;

import java.util.HashSet;
import java.util.Set;

public final class d_2 implements k0.D_2 {
    public final k0.D_2 info;
    public final Set<Size> e = new HashSet<>();

    public d_2(k0.D_2 info) {
        this.info = info;
    }

    @Override
    public boolean a(int width, int height) {
        return e.contains(new Size(width, height)) || info.a(width, height);
    }

    /**
     * Unlike CameraX's wrapper, h() and j() are not widened to cover the extra sizes in e.
     */
    @Override
    public Range<Integer> h() {
        return info.h();
    }

    @Override
    public Range<Integer> j() {
        return info.j();
    }
}
