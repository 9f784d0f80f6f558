// Stand-in for EmojiCompat's DefaultEmojiCompatConfig: a config over the emoji font provider, null if none.
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.InputStream;
import java.util.List;

import emoji.FontConfig;
import emoji.FontLoader;

/**
 * Uses the first provider found, unlike EmojiCompat, which accepts only one from a system app.
 */
public final class FontConfigFactory {
    public static FontConfig create(Context context) {
        List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers.isEmpty()) return null;
        Uri uri = Uri.parse("content://" + providers.get(0).providerInfo.authority);
        return new FontConfig(new FontLoader(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) { return in.readAllBytes(); }
        }));
    }
}
