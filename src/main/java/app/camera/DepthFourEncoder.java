package app.camera;

import app.camera.o_2;
import app.camera.s_2;

public final class DepthFourEncoder implements c4.d_2 {
  public static final DepthFourEncoder INSTANCE = new DepthFourEncoder();

  // Runs the descriptor setup chain once; its result is not kept.
  static {
    // Runs at class load, after INSTANCE is assigned. Four nested o calls, with q given 2 through
    // 4 from the inside out.
    io.flutter.view.g_2.x(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class, new o_2(1)), 2)), 3)), 4)));
  }

  @Override
  public void encode(Object value, Object buffer) {
    // Always throws; this encoder writes nothing.
    if (value == null) {
      c4.e ctx = (c4.e) buffer;
      // The buffer cast happens first, so the wrong buffer type throws ClassCastException, not
      // NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
