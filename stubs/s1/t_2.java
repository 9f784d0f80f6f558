// Stand-in for a BLE library's GATT characteristic handle.
package s1;

public class t_2 {
}
