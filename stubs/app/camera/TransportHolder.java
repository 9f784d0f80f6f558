// Stand-in for ML Kit's holder of a logging config and the context its transport is made from.
package app.camera;

import android.content.Context;

public final class TransportHolder {
    public final Context context;
    public final LoggingConfig config;

    public TransportHolder(Context context, LoggingConfig config) {
        this.context = context;
        this.config = config;
    }
}
