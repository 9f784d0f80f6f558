// Stand-in for AndroidX LiveData (shortened name): i() observes forever, sending the value if one is set.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    public final List<y_2> observers = new ArrayList<>();
    public Object value;

    public void i(y_2 observer) {
        if (!observers.contains(observer)) observers.add(observer);
        if (value != null) observer.a(value);
    }
}
