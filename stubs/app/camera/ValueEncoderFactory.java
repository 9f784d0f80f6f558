// Stand-in for Firebase encoders' @Protobuf property value (same thing as o_2 under another name).
package app.camera;

public final class ValueEncoderFactory extends o_2 {
    public ValueEncoderFactory(int tag) {
        super(tag);
    }
}
