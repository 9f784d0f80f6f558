/*
 * Immutable record of one door with its allowed actions, pulse length and key text, plus value
 * equality and helpers that choose the action a button sends and the button's label.
 */
package app.ble.board;

import java.util.ArrayList;
import java.util.Objects;

public final class Door {

    public final String uid;
    public final String name;
    public final String location;
    /** Acciones permitidas sobre esta puerta. */
    public final ArrayList actions;
    /** Segundos que durará el pulso cuando se dé pulse. */
    public final int pulseSeconds;
    public final String keyHex;

    public Door(String uid, String name, String location, ArrayList actions, int pulseSeconds, String keyHex) {
        this.uid = uid;
        this.name = name;
        this.location = location;
        this.actions = actions;
        this.pulseSeconds = pulseSeconds;
        this.keyHex = keyHex;
    }

    /** Orden preferida: pulse si se permite, si no open; null si no hay ninguna. */
    public final String preferredAction() {
        // pulse wins when both are present, so actions ["open", "pulse"] give "pulse".
        if (actions.contains("pulse")) {
            return "pulse";
        }
        if (actions.contains("open")) {
            return "open";
        }
        return null;
    }

    /** Texto del botón según la orden preferida. */
    public final String actionLabel() {
        String action = preferredAction();
        if ("pulse".equals(action)) {
            // Built from pulseSeconds, so 5 gives "Abrir 5 s".
            return "Abrir " + pulseSeconds + " s";
        }
        if ("open".equals(action)) {
            return "Abrir";
        }
        // Matches a null preferredAction, when neither pulse nor open is allowed.
        return "Sin permiso";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Door)) {
            return false;
        }
        Door other = (Door) o;
        // All six fields take part; only location is compared in a null-tolerant way, and the
        // other reference fields are dereferenced directly.
        return uid.equals(other.uid) && name.equals(other.name) && Objects.equals(location, other.location)
                && actions.equals(other.actions) && pulseSeconds == other.pulseSeconds
                && keyHex.equals(other.keyHex);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, combined with multiplier 31; a null location adds 0, so
        // equal doors get equal hashes.
        int result = uid.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + (location == null ? 0 : location.hashCode());
        result = result * 31 + actions.hashCode();
        result = result * 31 + Integer.hashCode(pulseSeconds);
        return result * 31 + keyHex.hashCode();
    }

    @Override
    public final String toString() {
        return "Door(uid=" + uid + ", name=" + name + ", location=" + location + ", actions=" + actions
                + ", pulseSeconds=" + pulseSeconds + ", keyHex=" + keyHex + ")";
    }
}
