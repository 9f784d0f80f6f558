// Stand-in for a library object these files name as S3.n_2: ML Kit's log event (q = its sink)
// and CameraX's CaptureNode (q = current request; m takes an image, o a capture error).
package S3;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public Object q;
    public final List<Object> images = new ArrayList<>();
    public final List<Object> errors = new ArrayList<>();

    public void m(Object image) {
        images.add(image);
    }

    public void o(Object error) {
        errors.add(error);
    }
}
