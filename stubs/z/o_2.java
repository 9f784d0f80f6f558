// Stand-in for CameraPipe's CameraId value class: its constructor check on an id string.
package z;

public class o_2 {
    public static String a(String value) {
        if (value == null) throw new NullPointerException("value");
        return value;
    }
}
