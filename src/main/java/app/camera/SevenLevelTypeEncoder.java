/*
 * Stateless singleton encoder whose static block runs a deeply nested call chain over
 * EncodedValue.class.
 */
package app.camera;

public final class SevenLevelTypeEncoder implements c4.d_2 {
    public static final SevenLevelTypeEncoder INSTANCE = new SevenLevelTypeEncoder();
    static {
        Class<EncodedValue> cls = EncodedValue.class;
        // Built inside out: o pairs the class with a new factory, then six q and o rounds add 2
        // through 7 in turn before x; whatever x returns is not kept.
        io.flutter.view.g_2.x(io.flutter.view.g_2.o(EncodedValue.class,
                io.flutter.view.g_2.q(io.flutter.view.g_2.o(cls,
                io.flutter.view.g_2.q(io.flutter.view.g_2.o(cls,
                io.flutter.view.g_2.q(io.flutter.view.g_2.o(cls,
                io.flutter.view.g_2.q(io.flutter.view.g_2.o(cls,
                io.flutter.view.g_2.q(io.flutter.view.g_2.o(cls,
                io.flutter.view.g_2.q(io.flutter.view.g_2.o(cls, new ValueEncoderFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
