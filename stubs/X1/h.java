// Stand-in for Media3's subtitle-transcoding extractor: c (samples kept), j (seek time), f (outputs a sample).
package X1;

import java.util.ArrayList;
import java.util.List;

public abstract class h {
    public final List<g_2> c = new ArrayList<>();
    public long j;

    public abstract void f(g_2 sample);
}
