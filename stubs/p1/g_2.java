// Stand-in for a BLE library's read value.
package p1;

public class g_2 {
}
