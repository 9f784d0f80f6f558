/*
 * Stateless singleton encoder whose static block hands o(EncodedValue.class, new
 * ValueEncoderFactory(1)) to x and stores nothing.
 */
package app.camera;

public final class SingleTypeEncoderB implements c4.d_2 {
    /**
     * Shared instance, and the class's only field.
     */
    public static final SingleTypeEncoderB INSTANCE = new SingleTypeEncoderB();
    static {
        io.flutter.view.g_2.x(io.flutter.view.g_2.o(EncodedValue.class, new ValueEncoderFactory(1)));
    }
    @Override
    public void encode(Object obj, Object context) {
        if (obj == null) {
            c4.e encoderContext = (c4.e) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
