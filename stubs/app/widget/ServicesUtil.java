// Stand-in for Play services' GooglePlayServicesUtil version code.
package app.widget;

public final class ServicesUtil {
    public static int versionCode;
}
