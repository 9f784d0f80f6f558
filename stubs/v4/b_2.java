// Stand-in for a library holder of two parts, b and c: ML Kit's log data (event, details) and a BLE
// plugin's scan filter state (filters, service filters).
package v4;

public final class b_2 {
    public Object b;
    public Object c;
}
