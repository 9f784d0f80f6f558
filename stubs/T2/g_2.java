// Stand-in for Firebase transport's Transport: keeps the events sent through it, in order.
package T2;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final Q2.b_2 encoding;
    public final List<Q2.a_2> sent = new ArrayList<>();

    public g_2(Q2.b_2 encoding) {
        this.encoding = encoding;
    }

    public synchronized void a(Q2.a_2 event) {
        sent.add(event);
    }
}
