/*
 * Failed DoorResult that carries a message for display and a rejected flag, with value equality
 * over both fields.
 */
package app.ble.board;

import kotlin.jvm.internal.Intrinsics;

/** Resultado fallido con un texto para mostrar. */
public final class Failure extends DoorResult {

    public final String message;
    /** La orden fue rechazada; sólo entonces se registra en el log. */
    public final boolean rejected;

    public Failure(String message, boolean rejected) {
        // A null message fails right here, so message is never null afterwards.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.rejected = rejected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Failure)) {
            return false;
        }
        Failure other = (Failure) o;
        return message.equals(other.message) && rejected == other.rejected;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with multiplier 31, to match equals.
        return message.hashCode() * 31 + Boolean.hashCode(rejected);
    }

    @Override
    public final String toString() {
        return "Failure(message=" + message + ", rejected=" + rejected + ")";
    }
}
