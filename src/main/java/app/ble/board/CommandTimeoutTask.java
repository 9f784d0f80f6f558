/*
 * Timeout action for a BoardConnector, run as a Kotlin Function0 where the step picks the outcome.
 * Step 1 ends the command with a non-rejected "no answer" failure, and every other step moves on
 * through connectNext; the return value is Unit, as Function0 requires.
 */
package app.ble.board;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommandTimeoutTask implements Function0 {

    public final int step;
    public final BoardConnector owner;

    public CommandTimeoutTask(BoardConnector owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        BoardConnector owner = this.owner;
        switch (step) {
            case 0:
                owner.connectNext();
                break;
            case 1:
                owner.finish(new Failure("La placa no contestó a la orden.", false));
                break;
            case 2:
                owner.connectNext();
                break;
            default:
                owner.connectNext();
                break;
        }
        return Unit.INSTANCE;
    }
}
