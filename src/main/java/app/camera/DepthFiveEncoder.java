package app.camera;

import app.camera.o_2;
import app.camera.s_2;

public final class DepthFiveEncoder implements c4.d_2 {
  public static final DepthFiveEncoder INSTANCE = new DepthFiveEncoder();

  // Runs the descriptor setup chain once; its result is not kept.
  static {
    // Five nested o(s_2.class, ...) calls, with q given 2, 3, 4 and 5 from the innermost outward.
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
      // The cast comes before the throw, so a buffer that is not a c4.e fails with
      // ClassCastException.
      throw null;
    }
    throw new ClassCastException();
  }
}
