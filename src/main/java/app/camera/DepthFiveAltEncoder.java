package app.camera;

import app.camera.o_2;
import app.camera.s_2;

public final class DepthFiveAltEncoder implements c4.d_2 {
  public static final DepthFiveAltEncoder INSTANCE = new DepthFiveAltEncoder();

  // Runs the descriptor setup chain once; its result is not kept.
  static {
    // Same five-level chain as DepthFiveEncoder. q receives 2 through 5 from the innermost call
    // outward.
    io.flutter.view.g_2.x(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class, new o_2(1)), 2)), 3)), 4)), 5)));
  }

  @Override
  public void encode(Object value, Object buffer) {
    // Always throws; this encoder writes nothing.
    if (value == null) {
      c4.e ctx = (c4.e) buffer;
      // throw null surfaces as NullPointerException. A non-c4.e buffer fails at the cast first.
      throw null;
    }
    throw new ClassCastException();
  }
}
