/*
 * Stateless singleton encoder whose only setup is a static call chain over EncodedValue.class.
 */
package app.camera;

public final class OneLevelTypeEncoderC implements c4.d_2 {
    public static final OneLevelTypeEncoderC INSTANCE = new OneLevelTypeEncoderC();
    static {
        Class<EncodedValue> cls = EncodedValue.class;
        // Innermost o joins the class and a new factory; q adds 2, the outer o adds the class, and
        // x's result is not kept.
        io.flutter.view.g_2.x(io.flutter.view.g_2.o(EncodedValue.class,
                io.flutter.view.g_2.q(io.flutter.view.g_2.o(cls, new ValueEncoderFactory(1)), 2)));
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
