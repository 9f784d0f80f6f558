// Stand-in for geolocator's error codes: g(code) the code's name, f(code) its description.
package A;

public final class e {
    public static String g(int code) {
        return "ERROR_" + code;
    }

    public static String f(int code) {
        return "Error " + code;
    }
}
