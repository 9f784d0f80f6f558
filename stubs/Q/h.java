// Stand-in for the holder of CameraX's shared main-thread executor (its Kotlin-range calls are mended to kotlin-stdlib).
package Q;

public class h {
    public static e a;
}
