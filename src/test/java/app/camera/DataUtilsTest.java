/*
 * Plain JUnit tests, with no Android runtime, of byte-count formatting, out-of-space detection,
 * array conversion, stream copying, prefix checks, quiet closing and null-first comparison.
 */
package app.camera;

import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

/** ByteSizeUtils, StreamUtils and NullSafeComparator. */
public class DataUtilsTest {
    @Test
    public void formatBytesSplitsIntoWholeUnitsAndRejectsNegatives() {
        assertEquals("500 B", ByteSizeUtils.formatBytes(500));
        // 1536 = 1024 + 512; 1048577 = 1048576 + 1, and the zero KB part is left out.
        assertEquals("1 KB 512 B", ByteSizeUtils.formatBytes(1536));
        assertEquals("1 MB 1 B", ByteSizeUtils.formatBytes(1048577));
        assertThrows(IllegalArgumentException.class, () -> ByteSizeUtils.formatBytes(-1));
    }

    @Test
    public void isOutOfSpaceFollowsTheCauseChain() {
        IOException full = new IOException("ENOSPC (No space left on device)");
        assertTrue(ByteSizeUtils.isOutOfSpace(full));
        // The ENOSPC IOException is found two causes deep; an IOException with another message is
        // not.
        assertTrue(ByteSizeUtils.isOutOfSpace(new RuntimeException("outer", new RuntimeException(full))));
        assertFalse(ByteSizeUtils.isOutOfSpace(new RuntimeException("outer", new IOException("closed"))));
        assertFalse(ByteSizeUtils.isOutOfSpace(null));
    }

    @Test
    public void toLongArrayWidensIntsAndKeepsLongs() {
        assertArrayEquals(new long[]{1, -2}, StreamUtils.toLongArray(new int[]{1, -2}));
        long[] longs = {3L};
        // A long[] comes back as the same instance, while anything else gives null.
        assertSame(longs, StreamUtils.toLongArray(longs));
        assertNull(StreamUtils.toLongArray("x"));
    }

    @Test
    public void copiesBytesAndStreams() throws IOException {
        byte[] data = new byte[20000];
        // The last byte inside the 9000-byte limit is marked to prove where copying stops.
        data[8999] = 7;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.copyBytes(new R0.b_2(new ByteArrayInputStream(data)), new P.c_2(out), 9000);
        assertEquals(9000, out.size());
        assertEquals(7, out.toByteArray()[8999]);
        // Asking for 6 bytes from a 5-byte stream fails with IOException.
        assertThrows(IOException.class, () -> StreamUtils.copyBytes(new R0.b_2(new ByteArrayInputStream(new byte[5])), new P.c_2(out), 6));
        out.reset();
        // copyStream copies the whole input, all 20000 bytes.
        StreamUtils.copyStream(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    public void startsWithComparesThePrefix() {
        byte[] bytes = {1, 2, 3};
        assertTrue(StreamUtils.startsWith(bytes, new byte[]{1, 2}));
        // An empty prefix matches anything; a null prefix matches nothing.
        assertTrue(StreamUtils.startsWith(bytes, new byte[0]));
        assertFalse(StreamUtils.startsWith(bytes, new byte[]{1, 3}));
        assertFalse(StreamUtils.startsWith(bytes, null));
    }

    @Test
    public void closeQuietlySwallowsCheckedButRethrowsRuntimeExceptions() {
        StreamUtils.closeQuietly(null);
        // Checked IOExceptions from close are swallowed; runtime exceptions are thrown on.
        StreamUtils.closeQuietly(() -> { throw new IOException(); });
        Closeable failing = () -> { throw new IllegalStateException(); };
        assertThrows(IllegalStateException.class, () -> StreamUtils.closeQuietly(failing));
    }

    @Test
    public void nullsSortFirst() {
        assertEquals(0, NullSafeComparator.compareNullable(null, null));
        assertTrue(NullSafeComparator.compareNullable(null, "a") < 0);
        assertTrue(NullSafeComparator.compareNullable("a", null) > 0);
        assertTrue(NullSafeComparator.compareNullable("a", "b") < 0);
        // Non-null values use their own ordering, so equal values compare as 0.
        assertEquals(0, NullSafeComparator.compareNullable(5, 5));
    }
}
