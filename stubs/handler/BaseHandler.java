// Stand-in for Play services' Handler base class: a Handler on the given looper.
package handler;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler {
    public BaseHandler(Looper looper, int flags) {
        super(looper);
    }
}
