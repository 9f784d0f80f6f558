// Stand-in for universal_ble's Pigeon UniversalBlePeripheralCallback: messenger, channel suffix, shared codec.
package universalble;

import app.camera.CodecProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import messaging.BinaryMessengerHandle;

public class PeripheralCallbackApi {
    public static final Lazy<Object> codec = LazyKt.lazy(CodecProvider::standardCodec);
    public final BinaryMessengerHandle messenger;
    public final String channelSuffix;

    public PeripheralCallbackApi(BinaryMessengerHandle messenger, String channelSuffix) { this.messenger = messenger; this.channelSuffix = channelSuffix; }
}
