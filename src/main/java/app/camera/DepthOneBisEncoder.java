package app.camera;

import app.camera.o_2;
import app.camera.s_2;

public final class DepthOneBisEncoder implements c4.d_2 {
  public static final DepthOneBisEncoder INSTANCE = new DepthOneBisEncoder();

  // Runs the descriptor setup once; its result is not kept.
  static {
    // A single o call with no q step. It runs once when the class loads.
    io.flutter.view.g_2.x(io.flutter.view.g_2.o(s_2.class, new o_2(1)));
  }

  @Override
  public void encode(Object value, Object buffer) {
    // Always throws; this encoder writes nothing.
    if (value == null) {
      c4.e ctx = (c4.e) buffer;
      // A null value throws NullPointerException after the cast; anything else throws
      // ClassCastException.
      throw null;
    }
    throw new ClassCastException();
  }
}
