// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package U4;

public interface p {
    void onMethodCall(o_2 call, q_2 result);
}
