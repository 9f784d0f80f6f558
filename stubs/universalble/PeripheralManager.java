// Stand-in for universal_ble's peripheral manager: its Pigeon callback API.
package universalble;

public class PeripheralManager {
    public final PeripheralCallbackApi callbacks;

    public PeripheralManager(PeripheralCallbackApi callbacks) { this.callbacks = callbacks; }
}
