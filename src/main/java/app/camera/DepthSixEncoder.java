package app.camera;

import app.camera.o_2;
import app.camera.s_2;

public final class DepthSixEncoder implements c4.d_2 {
  public static final DepthSixEncoder INSTANCE = new DepthSixEncoder();

  // Runs the descriptor setup chain once; its result is not kept.
  static {
    // Six nested o(s_2.class, ...) calls run once at class load. q receives 2 through 6 from the
    // innermost call outward.
    io.flutter.view.g_2.x(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class, new o_2(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public void encode(Object value, Object buffer) {
    // Always throws; this encoder writes nothing.
    if (value == null) {
      c4.e ctx = (c4.e) buffer;
      // throw null raises NullPointerException. A non-null value skips this branch and throws
      // ClassCastException instead.
      throw null;
    }
    throw new ClassCastException();
  }
}
