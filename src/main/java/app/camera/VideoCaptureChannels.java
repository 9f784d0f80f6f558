/*
 * Binds handlers for three VideoCapture channels on the messenger, all sharing one codec; with a
 * null api, each channel gets null instead of a handler.
 */
package app.camera;

public abstract class VideoCaptureChannels {
    /**
   * Sets up an instance of `VideoCapture` to handle messages through the `binaryMessenger`.
   */
  public static void setup(U4.f_2 binaryMessenger, Z4.d0_2 api) {
    // The codec comes from the api when one is given, else a fallback instance, so all three
    // channels encode the same way.
    final U4.n_2 codec = api != null ? api.a.a() : new unnamed.g_2(1);
    {
      final A.W_2 channel =
          new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.withOutput", codec, null, 12);
      if (api != null) {
        // The index selects the handler per channel: 0 here, 1 for getOutput, 2 for
        // setTargetRotation.
        channel.A(new Z4.c0_2(api, 0));
      } else {
        channel.A(null);
      }
    }
    {
      final A.W_2 channel =
          new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.getOutput", codec, null, 12);
      if (api != null) {
        channel.A(new Z4.c0_2(api, 1));
      } else {
        channel.A(null);
      }
    }
    {
      final A.W_2 channel =
          new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.setTargetRotation", codec, null, 12);
      if (api != null) {
        channel.A(new Z4.c0_2(api, 2));
      } else {
        channel.A(null);
      }
    }
  }
}
