/*
 * Checks OrientedBitmapDecoder.decodeOrientedBitmap by compressing a blank 400x200 bitmap to JPEG,
 * splicing in an orientation with withExif, and comparing the decoded size. The cases show that
 * maxSize -1 keeps the full size, that a smaller positive maxSize scales both sides down, and that
 * orientations 6 and 8 swap width and height while 3 does not.
 */
package app.camera;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrientedBitmapDecoderTest {
    /** The JPEG with an EXIF APP1 segment recording the orientation inserted after its SOI marker. */
    public static byte[] withExif(byte[] image, int orientation) {
        byte[] app1 = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0};
        // The first two bytes of the image stay in front, the new segment follows, and then the
        // rest of the image, so the result is app1.length bytes longer.
        byte[] result = new byte[image.length + app1.length];
        System.arraycopy(image, 0, result, 0, 2);
        System.arraycopy(app1, 0, result, 2, app1.length);
        System.arraycopy(image, 2, result, 2 + app1.length, image.length - 2);
        return result;
    }

    private static String decode(int orientation, int maxSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        byte[] data = withExif(out.toByteArray(), orientation);
        Bitmap bitmap = OrientedBitmapDecoder.decodeOrientedBitmap(data, data.length, maxSize);
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void samplesDownForMaxSizeAndRotatesByExifOrientation() throws Exception {
        assertEquals("400x200", decode(1, -1));
        // A limit of 100 on the 400-wide image gives a quarter of each side, 100x50.
        assertEquals("100x50", decode(1, 100));
        assertEquals("200x400", decode(6, -1));
        // A limit equal to the longer side leaves 400x200 unchanged, and orientation 3 keeps width
        // and height in place.
        assertEquals("400x200", decode(3, 400));
        // A limit of 200 halves the image to 200x100, and orientation 8 then swaps it to 100x200.
        assertEquals("100x200", decode(8, 200));
    }
}
