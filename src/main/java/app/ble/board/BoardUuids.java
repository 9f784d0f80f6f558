/*
 * Holds the fixed UUIDs of the board's GATT service and its challenge, command, result and id
 * characteristics, which BoardConnector uses to find them on each connection.
 */
package app.ble.board;

import java.util.UUID;

public abstract class BoardUuids {

    public static final UUID serviceUuid = UUID.fromString("8f3b0001-6d2c-4f7a-9b1e-4a1c7e9d0a51");
    public static final UUID challengeUuid = UUID.fromString("8f3b0002-6d2c-4f7a-9b1e-4a1c7e9d0a51");
    public static final UUID commandUuid = UUID.fromString("8f3b0003-6d2c-4f7a-9b1e-4a1c7e9d0a51");
    public static final UUID resultUuid = UUID.fromString("8f3b0004-6d2c-4f7a-9b1e-4a1c7e9d0a51");
    public static final UUID idUuid = UUID.fromString("8f3b0005-6d2c-4f7a-9b1e-4a1c7e9d0a51");
}
