package app.camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;

import app.camera.o7;
import app.camera.t7;
import app.camera.w7;

public abstract class MeteringRegions {
    /**
     * Computes metering rectangles from normalized metering points.
     *
     * @param meteringPoints normalized points
     * @param maxRegionCount max region count
     * @param cropSensorRegion sensor crop region
     * @param cropRegionAspectRatio target aspect ratio the points are mapped to
     * @param sensorOrientation sensor orientation
     * @param converter converter from points to coordinates between [0,1]
     * @return metering rectangles
     */
    public static List computeMeteringRectangles(List meteringPoints, int maxRegionCount, Rect cropSensorRegion, Rational cropRegionAspectRatio, int sensorOrientation, u.j_2 converter) {
        // An empty point list or a zero region count returns the shared k5.s_2.q value instead of
        // building a new list.
        if (meteringPoints.isEmpty() || maxRegionCount == 0) {
            return kotlin.collections.EmptyList.INSTANCE;
        }

        List result = new ArrayList();
        // This is the crop's own width-to-height ratio. The requested ratio is compared with it to
        // decide which axis gets rescaled.
        Rational cropAspectRatio = new Rational(cropSensorRegion.width(), cropSensorRegion.height());
        for (G.u0_2 point : (List<G.u0_2>) meteringPoints) {
            // Stops once maxRegionCount rectangles exist. Later points are dropped, and skipped
            // points do not use up a slot.
            if (result.size() >= maxRegionCount) {
                break;
            }
            float x = point.a;
            // A coordinate outside [0,1] skips the point instead of clamping it. NaN fails both
            // comparisons and is skipped too.
            if (!(x >= 0.0f && x <= 1.0f)) {
                continue;
            }
            float y = point.b;
            if (!(y >= 0.0f && y <= 1.0f)) {
                continue;
            }

            PointF rotatedPoint = converter.b(point, sensorOrientation);
            PointF scaledPoint;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(cropRegionAspectRatio, cropAspectRatio)) {
                if (cropRegionAspectRatio.compareTo(cropAspectRatio) > 0) {
                    // crop region aspect ratio > sensor aspect ratio. Scale height.
                    PointF cropNormalized = new PointF(rotatedPoint.x, rotatedPoint.y);
                    float scaleY = (float) (cropRegionAspectRatio.doubleValue() / cropAspectRatio.doubleValue());
                    // Example: requested 16:9 on a 4:3 crop gives scaleY 1.333, so y=0 maps to
                    // 0.125 and y=1 maps to 0.875, a centred band.
                    cropNormalized.y = (cropNormalized.y + (float) ((scaleY - 1.0) / 2)) * (1 / scaleY);
                    scaledPoint = cropNormalized;
                } else {
                    // crop region aspect ratio < sensor aspect ratio. Scale width.
                    PointF cropNormalized = new PointF(rotatedPoint.x, rotatedPoint.y);
                    float scaleX = (float) (cropAspectRatio.doubleValue() / cropRegionAspectRatio.doubleValue());
                    // Mirrors the height case. A requested ratio narrower than the crop squeezes x
                    // into a centred band.
                    cropNormalized.x = (cropNormalized.x + (float) ((scaleX - 1.0) / 2)) * (1 / scaleX);
                    scaledPoint = cropNormalized;
                }
            } else {
                scaledPoint = new PointF(rotatedPoint.x, rotatedPoint.y);
            }

            // Compute size
            float metersNormalized = point.c;

            // Compute metering rect
            int left = (int) (cropSensorRegion.left + cropSensorRegion.width() * scaledPoint.x);
            int top = (int) (cropSensorRegion.top + cropSensorRegion.height() * scaledPoint.y);
            int width = (int) (cropSensorRegion.width() * metersNormalized);
            int height = (int) (cropSensorRegion.height() * metersNormalized);
            // The rectangle is centred on the point, and integer halving drops the odd pixel. A
            // width of 101 spans 50 on each side.
            Rect rect = new Rect(left - width / 2, top - height / 2, left + width / 2, top + height / 2);

            // Clamp bounds
            rect.left = kotlin.ranges.RangesKt.coerceIn(rect.left, cropSensorRegion.left, cropSensorRegion.right);
            rect.right = kotlin.ranges.RangesKt.coerceIn(rect.right, cropSensorRegion.left, cropSensorRegion.right);
            rect.top = kotlin.ranges.RangesKt.coerceIn(rect.top, cropSensorRegion.top, cropSensorRegion.bottom);
            rect.bottom = kotlin.ranges.RangesKt.coerceIn(rect.bottom, cropSensorRegion.top, cropSensorRegion.bottom);

            // Add metering rect
            result.add(new MeteringRectangle(rect, 1000));
        }
        return result;
    }

    /**
     * @return the shared instance, creating the backing cache on first use.
     */
    public static synchronized t7 getInstance() {
        // Both required properties are always set here, so the error branch below is never taken.
        byte setFlags = (byte) ((byte) 1 | 2);
        if (setFlags == 3) {
            o7 options = new o7();
            t7 instance;
            synchronized (MeteringRegions.class) {
                // The static synchronized method already holds this class lock, so this inner
                // block re-enters it. The cache is created only once.
                if (instances == null) {
                    instances = new w7();
                }
                instance = (t7) instances.get(options);
            }
            return instance;
        }
        StringBuilder missing = new StringBuilder();
        if ((setFlags & 1) == 0) {
            missing.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            missing.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
    }

    /**
     * Stays null until the first getInstance call.
     */
    public static w7 instances;
}
