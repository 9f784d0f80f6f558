// Stand-in for the Flutter engine's messenger in the host: keeps each channel's handler, and calls a method
// channel as the Dart side would.
package U4;

import java.util.HashMap;
import java.util.Map;

import messaging.BinaryMessenger;

public class f_2 implements BinaryMessenger {
    public final Map<String, Object> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Calls the method handler registered on channel; the reply holds its answer. */
    public T4.l_2 invokeMethod(String channel, String method, Object arguments) {
        T4.l_2 reply = new T4.l_2();
        Object handler = handlers.get(channel);
        if (handler instanceof p) {
            ((p) handler).onMethodCall(new o_2(method, arguments), reply);
        } else {
            reply.notImplemented();
        }
        return reply;
    }
}
