// Stand-in for ML Kit's logger cache: one t7 per options value, on the served LazyInstanceMap.
package app.camera;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;

public class w7 extends LazyInstanceMap<o7, t7> {
    @Override protected t7 create(o7 options) { return new t7(options); }
}
