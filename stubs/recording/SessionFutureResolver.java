// Stand-in for the session's future resolvers: kind 0 keeps the ready completer, kind 1 the released one.
package recording;

import concurrent.FutureCompleter;
import concurrent.FutureResolver;

public class SessionFutureResolver implements FutureResolver {
    private final EncoderSession session;
    private final int kind;

    public SessionFutureResolver(EncoderSession session, int kind) { this.session = session; this.kind = kind; }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        if (kind == 0) session.readyCompleter = completer; else session.releasedCompleter = completer;
        return (kind == 0 ? "ReadyCompleter " : "ReleasedCompleter ") + session;
    }
}
