// Stand-in for the door's Bluetooth LE board (a device this machine lacks): advertises "G-" + uid with its service, answers the id and a fresh challenge, checks the signed order with its own key and answers "ok:open" or "denied".
package board;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BoardDevice {
    public static final UUID SERVICE = UUID.fromString("8f3b0001-6d2c-4f7a-9b1e-4a1c7e9d0a51");
    public static final UUID CHALLENGE = UUID.fromString("8f3b0002-6d2c-4f7a-9b1e-4a1c7e9d0a51");
    public static final UUID COMMAND = UUID.fromString("8f3b0003-6d2c-4f7a-9b1e-4a1c7e9d0a51");
    public static final UUID RESULT = UUID.fromString("8f3b0004-6d2c-4f7a-9b1e-4a1c7e9d0a51");
    public static final UUID ID = UUID.fromString("8f3b0005-6d2c-4f7a-9b1e-4a1c7e9d0a51");

    public final String uid;
    public final String keyHex;
    /** The 3 order bytes of the last order whose tag checked out, or null. */
    public byte[] acceptedOrder;
    private final SecureRandom random = new SecureRandom();
    private byte[] challenge;
    private byte[] result = new byte[0];

    public BoardDevice(String uid, String keyHex) {
        this.uid = uid;
        this.keyHex = keyHex;
    }

    public String name() {
        String name = "G-" + uid;
        return name.length() > 29 ? name.substring(0, 29) : name;
    }

    /** Advertising data: the complete local name (type 0x09) and the 128-bit service UUID (type 0x07). */
    public byte[] advertisement() {
        byte[] name = name().getBytes(StandardCharsets.UTF_8);
        ByteBuffer ad = ByteBuffer.allocate(name.length + 20).order(ByteOrder.LITTLE_ENDIAN);
        ad.put((byte) (name.length + 1)).put((byte) 0x09).put(name);
        ad.put((byte) 17).put((byte) 0x07);
        ad.putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        return ad.array();
    }

    /** The value a read of the characteristic gives, or null for one the board lacks. */
    public byte[] read(UUID characteristic) {
        if (ID.equals(characteristic)) {
            return uid.getBytes(StandardCharsets.UTF_8);
        }
        if (CHALLENGE.equals(characteristic)) {
            challenge = new byte[16];
            random.nextBytes(challenge);
            return challenge.clone();
        }
        return RESULT.equals(characteristic) ? result.clone() : null;
    }

    /** Takes the 19-byte order (3 order bytes + 16-byte tag); false when the write is not accepted. */
    public boolean write(UUID characteristic, byte[] value) {
        if (!COMMAND.equals(characteristic) || value == null || value.length != 19 || challenge == null) {
            return false;
        }
        byte[] order = Arrays.copyOf(value, 3);
        byte[] key = new byte[keyHex.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(keyHex.substring(2 * i, 2 * i + 2), 16);
        }
        byte[] tag;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update("CORVIA1".getBytes(StandardCharsets.US_ASCII));
            mac.update(challenge);
            mac.update(order);
            tag = Arrays.copyOf(mac.doFinal(), 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        challenge = null; // each challenge signs one order
        boolean good = MessageDigest.isEqual(tag, Arrays.copyOfRange(value, 3, 19));
        acceptedOrder = good ? order : acceptedOrder;
        result = (good ? "ok:open" : "denied").getBytes(StandardCharsets.US_ASCII);
        return true;
    }
}
