// Stand-in for a Flutter plugin's method-call handler: answers every call as not implemented.
package processing;

public class CallHandler implements U4.p {
    public final Object owner;
    public final int kind;

    public CallHandler(Object owner, int kind) { this.owner = owner; this.kind = kind; }

    @Override public void onMethodCall(U4.o_2 call, U4.q_2 result) { result.notImplemented(); }
}
