// Stand-in for CameraX's ImageUtil format checks.
package app.camera;

import android.graphics.ImageFormat;

public class ImageFormats {
    /** JPEG or JPEG_R (Ultra HDR). */
    public static boolean isJpegFormat(int format) { return format == ImageFormat.JPEG || format == ImageFormat.JPEG_R; }
}
