/*
 * Binds four ResolutionStrategy Pigeon channels on one messenger: default constructor, highest
 * available strategy, bound size and fallback rule. Each channel is given null when api is null.
 */
package app.camera;

public abstract class ResolutionStrategyMessages {
    public static void setUp(final U4.f_2 binaryMessenger, final Z4.d0_2 api) {
        // The codec comes from the api when there is one, else from a fallback built here, so
        // creating the channels never needs the api.
        final U4.n_2 codec = api != null ? api.a.a() : new unnamed.g_2(1);
        A.W_2 defaultConstructorChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.pigeon_defaultConstructor", codec, null, 12);
        if (api != null) {
            // Indexes 0 to 3 follow the channel order: constructor, highest available, bound size,
            // fallback rule.
            defaultConstructorChannel.A(new Z4.a0_2(api, 0));
        } else {
            defaultConstructorChannel.A(null);
        }
        A.W_2 highestAvailableChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.highestAvailableStrategy", codec, null, 12);
        if (api != null) {
            highestAvailableChannel.A(new Z4.a0_2(api, 1));
        } else {
            highestAvailableChannel.A(null);
        }
        A.W_2 boundSizeChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getBoundSize", codec, null, 12);
        if (api != null) {
            boundSizeChannel.A(new Z4.a0_2(api, 2));
        } else {
            boundSizeChannel.A(null);
        }
        A.W_2 fallbackRuleChannel = new A.W_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getFallbackRule", codec, null, 12);
        if (api != null) {
            fallbackRuleChannel.A(new Z4.a0_2(api, 3));
            return;
        }
        fallbackRuleChannel.A(null);
    }
}
