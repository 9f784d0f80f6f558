// Stand-in for geolocator's position and error callbacks.
package I2;

import android.location.Location;

public interface f_2 {
    void a(Location location);

    void onError(int code);
}
