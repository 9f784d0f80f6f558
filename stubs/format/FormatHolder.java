// Stand-in for CameraX Exif's date-format holder: keeps the pattern it is given.
package format;

public class FormatHolder {
    public final String pattern;

    public FormatHolder(String pattern) { this.pattern = pattern; }
}
