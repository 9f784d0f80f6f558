// Stand-in for Flutter's MethodChannel.Result.
package U4;

public interface q_2 {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
