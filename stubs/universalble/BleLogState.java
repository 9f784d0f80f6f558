// Stand-in for universal_ble's logger object.
package universalble;

public class BleLogState {
}
