package app.ble.board;

import java.time.Instant;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mx.solralin.movil.doors.DoorCommandService;

/**
 * Takes the board result for one door command. It logs it, stores the status text and lowers the
 * active count.
 */
public final class DoorCommandCallback implements Function1 {
    public final DoorCommandService service;
    public final DoorStore store;
    public final Door door;
    public final String reason;
    public final Instant startedAt;

    public DoorCommandCallback(DoorCommandService service, DoorStore store, Door door, String reason,
            Instant startedAt) {
        this.service = service;
        this.store = store;
        this.door = door;
        this.reason = reason;
        this.startedAt = startedAt;
    }

    @Override
    public final Object invoke(Object result) {
        Door door = this.door;
        String uid = door.uid;
        DoorResult doorResult = (DoorResult) result;
        int notificationId = DoorCommandService.COMPANION;
        Intrinsics.checkNotNullParameter(doorResult, "result");
        boolean succeeded = doorResult instanceof Success;
        DoorCommandService doorCommandService = this.service;
        DoorStore doorStore = this.store;
        String reason = this.reason;
        Instant instant = this.startedAt;
        // A success is always logged. The status shows "Abierto" only when the relay reports
        // "open"; any other relay state shows "Hecho".
        if (succeeded) {
            Intrinsics.checkNotNull(instant);
            DoorCommandService.appendLogEntry(doorCommandService, doorStore, door, reason, instant, true, ((Success) doorResult).relayState, null, 64);
            doorCommandService.saveDoorStatus(uid,
                    Intrinsics.areEqual(((Success) doorResult).relayState, "open") ? "Abierto" : "Hecho", Boolean.TRUE);
        } else {
            // Only Success and Failure are expected here; any other DoorResult throws.
            if (!(doorResult instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Failure failure = (Failure) doorResult;
            // Only rejected failures get a log entry, but the failure message is saved as the
            // status either way.
            if (failure.rejected) {
                Intrinsics.checkNotNull(instant);
                DoorCommandService.appendLogEntry(doorCommandService, doorStore, door, reason, instant, false, null,
                        failure.message, 32);
            }
            doorCommandService.saveDoorStatus(uid, failure.message, Boolean.FALSE);
        }
        // This runs on both outcomes, once per result, before the delayed task for this door is
        // posted 6000 ms later.
        doorCommandService.activeCount--;
        doorCommandService.handler.postDelayed(() -> {
            doorCommandService.saveDoorStatus(uid, null, null);
            if (doorCommandService.activeCount <= 0) {
                doorCommandService.stopSelf();
            }
        }, 6000L);
        return Unit.INSTANCE;
    }
}
