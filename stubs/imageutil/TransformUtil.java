// Stand-in for CameraX's TransformUtils: rotation arithmetic and rect-to-rect matrices.
package imageutil;

import android.graphics.Matrix;
import android.graphics.RectF;

public class TransformUtil {
    public static int within360(int degrees) { return (degrees % 360 + 360) % 360; }

    public static boolean is90or270(int degrees) { return degrees == 90 || degrees == 270; }

    /** Maps source onto target, rotated by rotationDegrees about the centre and mirrored horizontally if asked. */
    public static Matrix getRectToRect(RectF source, RectF target, int rotationDegrees, boolean mirroring) {
        RectF unit = new RectF(-1, -1, 1, 1);
        Matrix m = new Matrix();
        m.setRectToRect(source, unit, Matrix.ScaleToFit.FILL);
        m.postRotate(rotationDegrees);
        if (mirroring) m.postScale(-1, 1);
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(unit, target, Matrix.ScaleToFit.FILL);
        m.postConcat(toTarget);
        return m;
    }
}
