// Stand-in for EmojiCompat's background font loader: the context the font config is made from.
package emojiload;

import android.content.Context;

public class BackgroundFontLoader {
    public final Context context;

    public BackgroundFontLoader(Context context) { this.context = context; }
}
