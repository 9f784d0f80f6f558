/*
 * Checks the encoding helpers: how an EncodingTree registers encoders and prints itself, the
 * one-value rule that ValueEncoderContext enforces over a ValueEncoderWriter, and that a set of
 * type encoders throw for each of three kinds of input tried. Every writer comes from one helper
 * with empty maps and EncodingTree.EMPTY_ENTRY, so the asserted bytes are only what the context
 * writes.
 */
package app.camera;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodingTest {
    /**
     * Each call builds two new empty HashMaps, so writers made in one test share no map state.
     */
    private static ValueEncoderWriter writer(OutputStream out) {
        return new ValueEncoderWriter(out, new HashMap(), new HashMap(), EncodingTree.EMPTY_ENTRY);
    }

    @Test
    public void registerEncoderKeepsItInTheFirstMapOnly() {
        EncodingTree tree = new EncodingTree(0);
        c4.d_2 encoder = (v, c) -> {};
        ((HashMap) tree.tail).put(String.class, "old");
        assertSame(tree, tree.registerEncoder(String.class, encoder));
        assertSame(encoder, ((HashMap) tree.name).get(String.class));
        assertFalse(((HashMap) tree.tail).containsKey(String.class));
    }

    @Test
    public void labelFormListsEntriesInOrderWithArrayContents() {
        assertEquals("Empty{}", new EncodingTree("Empty").toString());
        EncodingTree tree = new EncodingTree("Size");
        tree.addEntry(640, "w");
        tree.addEntry(480, "h");
        tree.addEntry(new int[] {1, 2}, "a");
        tree.addEntry(new String[][] {{"x"}}, "n");
        // A null name prints only the value, as in "alone", while a named null value prints as
        // z=null; arrays, nested ones included, print their contents in order, as the expected
        // string shows.
        tree.addEntry("alone", null);
        tree.addEntry(null, "z");
        assertEquals("Size{w=640, h=480, a=[1, 2], n=[[x]], alone, z=null}", tree.toString());
    }

    @Test
    public void valueContextTakesOneValueOnly() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ValueEncoderContext ctx = new ValueEncoderContext(writer(out));
        assertSame(ctx, ctx.add("hi"));
        // The second add throws c4.b_2 even though its value has a different type; the byte check
        // that follows shows the rejected value wrote nothing.
        c4.b_2 e = assertThrows(c4.b_2.class, () -> ctx.add(true));
        assertEquals("Cannot encode a second value in the ValueEncoderContext", e.getMessage());
        assertArrayEquals("hi".getBytes(UTF_8), out.toByteArray());

        // Booleans go out as the int 1 or 0.
        ByteArrayOutputStream ints = new ByteArrayOutputStream();
        // Each context is fresh, so each may take one value; both write to the same stream, giving
        // two four-byte big-endian ints, 1 then 0.
        new ValueEncoderContext(writer(ints)).add(true);
        new ValueEncoderContext(writer(ints)).add(false);
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0, 0, 0, 0}, ints.toByteArray());

        // A failed write still counts as the one value.
        ValueEncoderContext failing = new ValueEncoderContext(writer(new OutputStream() {
            @Override public void write(int b) throws IOException { throw new IOException("full"); }
        }));
        // The stream's IOException propagates to the caller, yet the next add still finds the
        // value slot taken and throws c4.b_2.
        assertThrows(IOException.class, () -> failing.add("a"));
        assertThrows(c4.b_2.class, () -> failing.add("b"));
    }

    @Test
    public void typeEncodersAlwaysThrow() {
        c4.d_2[] encoders = {DepthEightEncoder.INSTANCE, DepthFiveAltEncoder.INSTANCE, DepthFiveEncoder.INSTANCE,
            DepthFourEncoder.INSTANCE, DepthOneAltEncoder.INSTANCE, DepthOneBisEncoder.INSTANCE,
            DepthOneEncoder.INSTANCE, DepthSixEncoder.INSTANCE, FourLevelTypeEncoder.INSTANCE,
            OneLevelTypeEncoder.INSTANCE, OneLevelTypeEncoderB.INSTANCE, OneLevelTypeEncoderC.INSTANCE,
            OneLevelTypeEncoderD.INSTANCE, SevenLevelTypeEncoder.INSTANCE, SingleTypeEncoder.INSTANCE,
            SingleTypeEncoderB.INSTANCE, ThreeLevelTypeEncoder.INSTANCE, ThreeLevelTypeEncoderB.INSTANCE,
            ThreeLevelTypeEncoderC.INSTANCE, ThreeLevelTypeEncoderD.INSTANCE};
        c4.e context = writer(new ByteArrayOutputStream());
        for (c4.d_2 encoder : encoders) {
            // A null value with a real context gives NullPointerException, a context of the wrong
            // type gives ClassCastException even with a null value, and a String value gives
            // ClassCastException.
            assertThrows(NullPointerException.class, () -> encoder.encode(null, context));
            assertThrows(ClassCastException.class, () -> encoder.encode(null, "not a context"));
            assertThrows(ClassCastException.class, () -> encoder.encode("value", context));
        }
    }
}
