// Stand-in for a Pigeon reply handler: turns Dart's reply into a Result for the callback.
package replies;

import java.util.List;

import common.MessageChannel;
import common.ResultCallback;
import kotlin.ResultKt;
import kotlin.Unit;

public class ReplyHandler implements MessageChannel.Reply {
    private final ResultCallback callback;
    private final String channelName;
    private final int kind;

    public ReplyHandler(ResultCallback callback, String channelName, int kind) { this.callback = callback; this.channelName = channelName; this.kind = kind; }

    @Override
    public void reply(Object reply) {
        // Pigeon fails with a channel-error FlutterError here, not an IllegalStateException.
        if (!(reply instanceof List)) {
            callback.invoke(ResultKt.createFailure(new IllegalStateException("Unable to establish connection on channel: '" + channelName + "'.")));
        } else if (((List<?>) reply).size() > 1) {
            List<?> err = (List<?>) reply;
            // Pigeon keeps code, message and details in a FlutterError; this stub drops details.
            callback.invoke(ResultKt.createFailure(new RuntimeException(err.get(0) + ": " + err.get(1))));
        } else {
            callback.invoke(Unit.INSTANCE);
        }
    }
}
