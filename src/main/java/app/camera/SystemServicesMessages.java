/*
 * Registers three SystemServicesManager Pigeon channels: default constructor, camera permission
 * request and temp file path. Each is given a Z4.b0_2 over the api, or null when there is no api.
 */
package app.camera;

public abstract class SystemServicesMessages {
    public static void setUp(final U4.f_2 binaryMessenger, final Z4.d0_2 api) {
        // The codec choice depends only on whether api is null, so all three channels share it.
        final U4.n_2 codec = api != null ? api.a.a() : new unnamed.g_2(1);
        A.W_2 defaultConstructorChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.pigeon_defaultConstructor", codec, null, 12);
        if (api != null) {
            // Indexes 0, 1 and 2 match the channel order.
            defaultConstructorChannel.A(new Z4.b0_2(api, 0));
        } else {
            defaultConstructorChannel.A(null);
        }
        A.W_2 permissionsChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.requestCameraPermissions", codec, null, 12);
        if (api != null) {
            permissionsChannel.A(new Z4.b0_2(api, 1));
        } else {
            permissionsChannel.A(null);
        }
        A.W_2 tempFilePathChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.getTempFilePath", codec, null, 12);
        if (api != null) {
            tempFilePathChannel.A(new Z4.b0_2(api, 2));
        } else {
            tempFilePathChannel.A(null);
        }
    }
}
