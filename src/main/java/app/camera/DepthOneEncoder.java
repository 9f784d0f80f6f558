package app.camera;

import app.camera.o_2;
import app.camera.s_2;

public final class DepthOneEncoder implements c4.d_2 {
  public static final DepthOneEncoder INSTANCE = new DepthOneEncoder();

  // Runs the descriptor setup chain once; its result is not kept.
  static {
    // Runs at class load. It runs after INSTANCE is assigned because the field is declared above
    // the block.
    io.flutter.view.g_2.x(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class,
        io.flutter.view.g_2.q(io.flutter.view.g_2.o(s_2.class, new o_2(1)), 2)), 3)));
  }

  @Override
  public void encode(Object value, Object buffer) {
    // Always throws; this encoder writes nothing.
    if (value == null) {
      c4.e ctx = (c4.e) buffer;
      // throw null raises NullPointerException. The cast runs first, so a wrong buffer type raises
      // ClassCastException.
      throw null;
    }
    throw new ClassCastException();
  }
}
