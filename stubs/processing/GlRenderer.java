// Stand-in for CameraX's OpenGlRenderer: init() sets it up once for a dynamic range.
package processing;

import surface.DynamicRangeSpec;

public class GlRenderer {
    public DynamicRangeSpec dynamicRange;
    public boolean initialized;

    public void init(DynamicRangeSpec dynamicRange) {
        if (initialized) throw new IllegalStateException("OpenGlRenderer is already initialized");
        this.dynamicRange = dynamicRange;
        initialized = true;
    }
}
