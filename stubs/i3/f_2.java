// Stand-in for Play services' GmsLogger: holds its tag.
package i3;

public final class f_2 {
    public final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }
}
