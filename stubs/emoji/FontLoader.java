// Stand-in for EmojiCompat's font-request metadata loader: load() reads the font on its executor.
package emoji;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class FontLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final Callable<?> source;

    public FontLoader(Callable<?> source) { this.source = source; }

    public void load(FontLoadCallback callback) {
        Executor ex;
        synchronized (lock) { ex = executor; }
        // EmojiCompat creates its own background executor when none is set; here a null executor
        // throws.
        ex.execute(() -> {
            Object font;
            try { font = source.call(); } catch (Throwable e) { callback.onFailed(e); return; }
            callback.onLoaded(font);
        });
    }
}
