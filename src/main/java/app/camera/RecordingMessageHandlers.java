/*
 * Binds four Pigeon channels on one messenger for a recording's close, pause, resume and stop
 * calls.
 */
package app.camera;

public abstract class RecordingMessageHandlers {
    public static void setUp(final U4.f_2 binaryMessenger, final Z4.d0_2 api) {
        // Without an api, a fallback codec is built so the channels can still be created, each
        // then given null.
        final U4.n_2 codec = api != null ? api.a.a() : new unnamed.g_2(1);
        A.W_2 closeChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.close", codec, null, 12);
        if (api != null) {
            // Each channel gets a Z4.Z_2 over the api with its own index: 0 close, 1 pause, 2
            // resume, 3 stop.
            closeChannel.A(new Z4.Z_2(api, 0));
        } else {
            closeChannel.A(null);
        }
        A.W_2 pauseChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.pause", codec, null, 12);
        if (api != null) {
            pauseChannel.A(new Z4.Z_2(api, 1));
        } else {
            pauseChannel.A(null);
        }
        A.W_2 resumeChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.resume", codec, null, 12);
        if (api != null) {
            resumeChannel.A(new Z4.Z_2(api, 2));
        } else {
            resumeChannel.A(null);
        }
        A.W_2 stopChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.stop", codec, null, 12);
        if (api != null) {
            stopChannel.A(new Z4.Z_2(api, 3));
            return;
        }
        stopChannel.A(null);
    }
}
