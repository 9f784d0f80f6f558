package app.ble.board;

import java.util.UUID;

/**
 * The GATT service and its four characteristics, which must match what the board exposes. They
 * differ only in their first group.
 */
public abstract class BoardUuids {

    public static final UUID serviceUuid;
    public static final UUID challengeUuid;
    public static final UUID commandUuid;
    public static final UUID resultUuid;
    public static final UUID idUuid;

    static {
        UUID fromString = UUID.fromString("8f3b0001-6d2c-4f7a-9b1e-4a1c7e9d0a51");
        serviceUuid = fromString;
        UUID fromString2 = UUID.fromString("8f3b0002-6d2c-4f7a-9b1e-4a1c7e9d0a51");
        challengeUuid = fromString2;
        UUID fromString3 = UUID.fromString("8f3b0003-6d2c-4f7a-9b1e-4a1c7e9d0a51");
        commandUuid = fromString3;
        UUID fromString4 = UUID.fromString("8f3b0004-6d2c-4f7a-9b1e-4a1c7e9d0a51");
        resultUuid = fromString4;
        UUID fromString5 = UUID.fromString("8f3b0005-6d2c-4f7a-9b1e-4a1c7e9d0a51");
        idUuid = fromString5;
    }
}
