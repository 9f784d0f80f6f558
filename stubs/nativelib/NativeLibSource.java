// Stand-in for the native-library loader's source: the APK zip and the library entry in it.
package nativelib;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibSource {
    public final int kind;
    public final boolean flag;
    public ZipFile zipFile;
    public ZipEntry entry;

    public NativeLibSource(int kind, boolean flag) { this.kind = kind; this.flag = flag; }
}
