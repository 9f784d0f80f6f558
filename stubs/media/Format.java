// Stand-in for Media3's Format.
package media;

public class Format {
}
