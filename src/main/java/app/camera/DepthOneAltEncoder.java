package app.camera;

import app.camera.o_2;
import app.camera.s_2;

public final class DepthOneAltEncoder implements c4.d_2 {
  public static final DepthOneAltEncoder INSTANCE = new DepthOneAltEncoder();

  // Runs the descriptor setup once; its result is not kept.
  static {
    // A single o call with no q step. This class runs once, at class load.
    io.flutter.view.g_2.x(io.flutter.view.g_2.o(s_2.class, new o_2(1)));
  }

  @Override
  public void encode(Object value, Object buffer) {
    // Always throws; this encoder writes nothing.
    if (value == null) {
      c4.e ctx = (c4.e) buffer;
      // A null value throws NullPointerException after the buffer cast; any other value throws
      // ClassCastException.
      throw null;
    }
    throw new ClassCastException();
  }
}
