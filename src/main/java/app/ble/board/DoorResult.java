package app.ble.board;

/** What a door command ends with: a {@link Success} or a {@link Failure}. */
public abstract class DoorResult {
}
