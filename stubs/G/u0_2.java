// Stand-in for CameraX's MeteringPoint: normalized x (a), y (b) and size (c).
package G;

public class u0_2 {
    public final float a;
    public final float b;
    public final float c;

    public u0_2(float x, float y, float size) { a = x; b = y; c = size; }
}
