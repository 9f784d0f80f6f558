// Stand-in for CameraPipe's metering-point converter: maps a metering point to [0,1] sensor coordinates.
package u;

import android.graphics.PointF;

public interface j_2 {
    PointF b(G.u0_2 point, int sensorOrientation);
}
