// Stand-in for EmojiCompat's font-request config: holds its metadata loader.
package emoji;

public class FontConfig {
    public final FontLoader loader;

    public FontConfig(FontLoader loader) { this.loader = loader; }
}
