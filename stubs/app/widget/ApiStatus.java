// Stand-in for Play services' client version holder (the minimum version asked of the device).
package app.widget;

public final class ApiStatus {
    public static int statusCode;
}
