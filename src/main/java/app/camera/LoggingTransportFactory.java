/*
 * Builds the cached value for a LoggingConfig key: an MlKitLogger over the app context, the
 * context's SharedPrefManager, and a TransportHolder made from the same app context and the key.
 */
package app.camera;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class LoggingTransportFactory extends LazyInstanceMap {
    @Override
    public final Object create(Object key) {
        // Keys of any other type fail this cast.
        final LoggingConfig config = (LoggingConfig) key;
        Object state = MlKitLogger.SHARED_STATE;
        MlKitContext context = MlKitContext.getInstance();
        final TransportHolder holder = new TransportHolder(MlKitContext.getInstance().getApplicationContext(), config);
        return new MlKitLogger(context.getApplicationContext(), (SharedPrefManager)context.get(SharedPrefManager.class), holder);
    }
}
