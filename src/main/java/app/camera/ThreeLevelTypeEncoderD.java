/*
 * Stateless singleton encoder; the static block runs one nested call chain over EncodedValue.class
 * and stores nothing.
 */
package app.camera;

public final class ThreeLevelTypeEncoderD implements c4.d_2 {
    public static final ThreeLevelTypeEncoderD INSTANCE = new ThreeLevelTypeEncoderD();
    static {
        Class<EncodedValue> cls = EncodedValue.class;
        // Built from the inside: o pairs the class with a new factory, rounds of q and o add 2 and
        // 3, and x's return is not kept.
        io.flutter.view.g_2.x(io.flutter.view.g_2.o(EncodedValue.class,
                io.flutter.view.g_2.q(io.flutter.view.g_2.o(cls,
                io.flutter.view.g_2.q(io.flutter.view.g_2.o(cls, new ValueEncoderFactory(1)), 2)), 3)));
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
