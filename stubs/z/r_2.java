// Stand-in for CameraPipe's CameraMetadata: one camera's characteristics.
package z;

public interface r_2 {
}
