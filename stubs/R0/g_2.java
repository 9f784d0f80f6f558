// Stand-in for AndroidX's ExifInterface: hands on to the framework's android.media.ExifInterface.
package R0;

import java.io.IOException;
import java.io.InputStream;

public class g_2 extends android.media.ExifInterface {
    public g_2(InputStream stream) throws IOException { super(stream); }

    /** The tag's integer value, or defaultValue when it is missing. */
    public int d(int defaultValue, String tag) { return getAttributeInt(tag, defaultValue); }
}
