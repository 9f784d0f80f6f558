// Stand-in for the BLE plugin's log level.
package x4;

public class m_2 {
}
