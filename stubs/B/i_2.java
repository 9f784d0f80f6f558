// Stand-in for a library task posted by ChannelHandler: kind 2 completes CameraX's shutdown (b);
// kind 16 drops released camera b from repository a and, once none is left, ends the deinit; kind 20 completes
// the fetch (b) with its source (a).
package B;

public class i_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public i_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((q0.i_2) b).set(null);
                break;
            case 16:
                M.Q_2 repository = (M.Q_2) a;
                q0.i_2 done = null;
                synchronized (repository.a) {
                    repository.c.remove(b);
                    if (repository.c.isEmpty()) {
                        done = repository.e;
                        repository.d = null;
                        repository.e = null;
                    }
                }
                if (done != null) done.set(null);
                break;
            case 20:
                ((q0.i_2) b).set(a);
                break;
            default:
                throw new UnsupportedOperationException("B.i_2 kind " + kind);
        }
    }
}
