// Stand-in for universal_ble's Pigeon UniversalBlePeripheralCallback: messenger, channel suffix, shared codec.
package universalble;

import app.camera.CodecProvider;
import lazy.LazyValue;
import messaging.BinaryMessengerHandle;

public class PeripheralCallbackApi {
    public static final LazyValue codec = new LazyValue(CodecProvider::standardCodec);
    public final BinaryMessengerHandle messenger;
    public final String channelSuffix;

    public PeripheralCallbackApi(BinaryMessengerHandle messenger, String channelSuffix) { this.messenger = messenger; this.channelSuffix = channelSuffix; }
}
