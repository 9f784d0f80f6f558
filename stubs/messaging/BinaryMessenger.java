// Stand-in for the Flutter engine's binary messenger: a channel name is bound to the handler that answers it.
package messaging;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);
}
