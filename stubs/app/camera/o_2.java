// Stand-in for Firebase encoders' @Protobuf property value: holds the field tag.
package app.camera;

public class o_2 {
    public final int a;

    public o_2(int tag) {
        this.a = tag;
    }
}
