// Stand-in for Firebase encoders' default fallback ObjectEncoder: no encoder was registered for a type.
package app.camera;

public final class EncodingNode implements c4.d_2 {
    public final int kind;

    public EncodingNode(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) {
        throw new c4.b_2("No encoder for " + value.getClass());
    }
}
