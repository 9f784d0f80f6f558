// Stand-in for CameraX's view of AndroidX's ExifInterface: the same reader as R0.g_2.
package exif;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface extends R0.g_2 {
    public ExifInterface(InputStream stream) throws IOException { super(stream); }
}
