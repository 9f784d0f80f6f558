/*
 * Successful DoorResult holding the relay state text the board reported, compared by that value
 * alone.
 */
package app.ble.board;

import kotlin.jvm.internal.Intrinsics;

/** Resultado correcto con el estado del relé que reportó la placa. */
public final class Success extends DoorResult {

    public final String relayState;

    public Success(String relayState) {
        // A null relayState is refused here, so it is never null later, when DoorCommandCallback
        // compares it against "open".
        Intrinsics.checkNotNullParameter(relayState, "relayState");
        this.relayState = relayState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Success)) {
            return false;
        }
        Success other = (Success) o;
        return relayState.equals(other.relayState);
    }

    @Override
    public final int hashCode() {
        return relayState.hashCode();
    }

    @Override
    public final String toString() {
        // Printed with the prefix Ok, not the class name.
        return "Ok(relayState=" + relayState + ")";
    }
}
