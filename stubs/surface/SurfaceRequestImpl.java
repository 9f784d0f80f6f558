// Stand-in for CameraX's SurfaceRequest: size, frame rate, dynamic range, and the completer of its surface.
package surface;

import android.util.Range;
import android.util.Size;

import concurrent.AdapterFuture;
import concurrent.FutureCompleter;

public class SurfaceRequestImpl {
    public final Size resolution;
    public final Range<Integer> frameRateRange;
    public final DynamicRangeSpec dynamicRange;
    public final FutureCompleter completerHolder = new FutureCompleter(new AdapterFuture());

    public SurfaceRequestImpl(Size resolution, Range<Integer> frameRateRange, DynamicRangeSpec dynamicRange) {
        this.resolution = resolution;
        this.frameRateRange = frameRateRange;
        this.dynamicRange = dynamicRange;
    }
}
