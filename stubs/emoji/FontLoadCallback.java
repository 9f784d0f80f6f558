// Stand-in for EmojiCompat's loader callback wrapper: passes the outcome on, then shuts the load executor down.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import app.camera.LoaderCallback;

public class FontLoadCallback {
    private final LoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public FontLoadCallback(LoaderCallback callback, ThreadPoolExecutor executor) { this.callback = callback; this.executor = executor; }

    public void onLoaded(Object font) {
        try { callback.onLoaded(font); } finally { executor.shutdown(); }
    }

    public void onFailed(Throwable error) {
        try { callback.onFailed(error); } finally { executor.shutdown(); }
    }
}
