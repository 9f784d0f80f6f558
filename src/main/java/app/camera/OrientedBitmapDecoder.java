package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image buffer into an right-oriented bitmap that match the visualization of the user.
 */
public abstract class OrientedBitmapDecoder {
    /**
     * Decode an image buffer (Non-direct buffer) into an right-oriented bitmap that match the
     * visualization of the user in a defined maximum size.
     *
     * @param buf the input buffer.
     * @param length the input buffer length.
     * @param maxSize the maximum size to scale to, or -1 for no scaling.
     * @return the bitmap result.
     * @throws IOException if reading the Exif data fails.
     */
    public static Bitmap decodeOrientedBitmap(byte[] buf, int length, int maxSize) throws IOException {
        BitmapFactory.Options options = null;
        // Only -1 disables scaling; any other value drives the sample-size loop.
        if (maxSize != -1) {
            // Decode the image data into a bitmap, presizing it
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeByteArray(buf, 0, length, options);
            int maxImageDimension = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size until the halved dimension fits. Example: 3000 with maxSize
            // 1000 goes 1500, then 750, giving inSampleSize 4.
            while (maxImageDimension > maxSize) {
                options.inSampleSize *= 2;
                maxImageDimension /= 2;
            }
        }

        Bitmap bitmap = BitmapFactory.decodeByteArray(buf, 0, length, options);
        if (options != null) {
            options.inSampleSize = 1;
        }
        if (bitmap == null) {
            throw V0.E_2.a(new IllegalStateException(), "Could not decode image data");
        }

        int degreesToRotate = 0;
        // Exif is parsed from the whole buf, not just the first length bytes.
        try (InputStream stream = new ByteArrayInputStream(buf)) {
            R0.g_2 exif = new R0.g_2(stream);
            // Exif orientation codes; 1 (normal) is the default.
            int exifOrientation = exif.d(1, "Orientation");
            // Codes 6 and 7 rotate 90 degrees, 3 and 4 rotate 180, and 5 and 8 rotate 270. No code
            // applies a flip, and any other value leaves the bitmap unrotated.
            switch (exifOrientation) {
                case 6:
                case 7:
                    degreesToRotate = 90;
                    break;
                case 3:
                case 4:
                    degreesToRotate = 180;
                    break;
                case 5:
                case 8:
                    degreesToRotate = 270;
                    break;
                default:
                    break;
            }
        }

        if (degreesToRotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degreesToRotate);
            // A rotation of 90 or 270 swaps width and height in the returned bitmap.
            return Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }
}
