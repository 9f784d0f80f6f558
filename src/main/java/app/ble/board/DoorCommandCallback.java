/*
 * Completion handler for one door command, called with its DoorResult. It records the outcome in
 * the service's log and the door status, then decrements the service's activeCount. 6000 ms later
 * it clears that door's status and stops the service if no commands are still active.
 */
package app.ble.board;

import java.time.Instant;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mx.solralin.movil.doors.DoorCommandService;

public final class DoorCommandCallback implements Function1 {
    public final DoorCommandService service;
    public final DoorStore store;
    public final Door door;
    public final String action;
    public final Instant startedAt;

    public DoorCommandCallback(DoorCommandService service, DoorStore store, Door door, String action,
            Instant startedAt) {
        this.service = service;
        this.store = store;
        this.door = door;
        this.action = action;
        this.startedAt = startedAt;
    }

    @Override
    public final Object invoke(Object result) {
        String uid = door.uid;
        DoorResult doorResult = (DoorResult) result;
        boolean succeeded = doorResult instanceof Success;
        if (succeeded) {
            // Every success is logged with the relay state the board reported; a relay state of
            // "open" shows as open and anything else as done.
            DoorCommandService.appendLogEntry(service, store, door, action, startedAt, true, ((Success) doorResult).relayState, null, 64);
            service.saveDoorStatus(uid,
                    "open".equals(((Success) doorResult).relayState) ? "Abierto" : "Hecho", Boolean.TRUE);
        } else {
            if (!(doorResult instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Failure failure = (Failure) doorResult;
            // Only rejected failures are logged; other failures only update the visible status.
            if (failure.rejected) {
                DoorCommandService.appendLogEntry(service, store, door, action, startedAt, false, null,
                        failure.message, 32);
            }
            service.saveDoorStatus(uid, failure.message, Boolean.FALSE);
        }
        service.activeCount--;
        service.handler.postDelayed(() -> {
            service.saveDoorStatus(uid, null, null);
            // Checked when the delayed task runs, not now, so a command started within those 6000
            // ms keeps the service alive.
            if (service.activeCount <= 0) {
                service.stopSelf();
            }
        }, 6000L);
        return Unit.INSTANCE;
    }
}
