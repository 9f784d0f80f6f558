// Stand-in for a BLE library's GATT service handle.
package s1;

public class B_2 {
}
