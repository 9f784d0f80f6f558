/*
 * Singleton encoder: its class initializer runs an eight-level nested o/q chain, and encode throws
 * on every input.
 */
package app.camera;

import app.camera.o_2;
import app.camera.s_2;

public final class DepthEightEncoder implements c4.d_2 {
  public static final DepthEightEncoder INSTANCE = new DepthEightEncoder();

  // Runs the descriptor setup chain once; its result is not kept.
  static {
    // Eight o calls nest here, with q given 2 through 8 from the inside out; INSTANCE is already
    // assigned when this runs.
    io.flutter.view.g_2.x(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class, new o_2(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
  }

  @Override
  public void encode(Object value, Object buffer) {
    // Always throws; this encoder writes nothing.
    if (value == null) {
      // The cast runs first, so a null value with a buffer that is not c4.e throws
      // ClassCastException here.
      c4.e ctx = (c4.e) buffer;
      throw null;
    }
    throw new ClassCastException();
  }
}
