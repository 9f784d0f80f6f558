// Stand-in for Firebase transport's TransportRuntime: initialized once with a context, then makes
// transport factories for a destination.
package T2;

import android.content.Context;

public final class h {
    private static h instance;
    public final Context context;

    private h(Context context) {
        this.context = context;
    }

    public static synchronized void b(Context context) {
        if (instance == null) {
            instance = new h(context.getApplicationContext());
        }
    }

    public static synchronized h a() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public D2.i_2 c(R2.a_2 destination) {
        return new D2.i_2(destination);
    }
}
