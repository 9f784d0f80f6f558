// Stand-in for a Pigeon result lambda ((Result<Unit>) -> Unit): keeps the last result it was given.
package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ResultCallback implements Function1<Object, Unit> {
    public final int kind;
    public Object result;

    public ResultCallback(int kind) { this.kind = kind; }

    @Override
    public Unit invoke(Object result) {
        this.result = result;
        return Unit.INSTANCE;
    }
}
