package app.camera;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class StreamUtils {
    /**
     * Closes the closeable without throwing any errors in the event of an exception.
     *
     * @param closeable the closeable to close
     */
    public static void closeQuietly(Closeable closeable) {
        // A null closeable is a no-op.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception e) {
              // Ignore
            }
        }
    }

    /**
     * Convert a long array or int array to a long array.
     *
     * @return null if it cannot be converted.
     */
    public static long[] toLongArray(Serializable array) {
        long[] longArray;
        // int values widen into a newly allocated long array.
        if (array instanceof int[]) {
            int[] temp = (int[]) array;
            longArray = new long[temp.length];
            for (int i = 0; i < temp.length; i++) {
                longArray[i] = temp[i];
            }
        } else if (array instanceof long[]) {
            // A long[] is returned as the same array, so writes through the result change the
            // input.
            longArray = (long[]) array;
        } else {
            longArray = null;
        }
        return longArray;
    }

    public static void copyBytes(R0.b_2 in, P.c_2 out, int numBytes) throws IOException {
        int read;
        byte[] buffer = new byte[8192]; // Just read in 8k blocks.
        // A zero or negative numBytes copies nothing.
        while (numBytes > 0) {
            read = in.read(buffer, 0, Math.min(numBytes, buffer.length));
            // Any read shorter than requested, including -1 at end of stream, aborts. Bytes
            // already written stay in out.
            if (read != Math.min(numBytes, buffer.length)) {
                throw new IOException(
                        "Failed to copy the given amount of bytes from the inputstream to the output"
                                + " stream.");
            }

            numBytes -= read;
            out.write(buffer, 0, read);
        }
    }

    /** Copies all remaining bytes from the input stream to the output stream. */
    @SuppressWarnings("InputStreamSlowMultibyteRead")
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192]; // Just read in 8k blocks.
        int length;
        // Loops until -1. Neither stream is closed or flushed here.
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }

    /**
     * Tests whether the contents of the array contains the contents of the prefix byte.
     *
     * @param bytes array of bytes to check
     * @param prefix {@code bytes[0,prefix.length)} contents to test against
     * @return {@code true} if the {@code bytes} array starts with the contents of {@code prefix}
     */
    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        // An empty prefix returns true. A null bytes array with a non-null prefix throws
        // NullPointerException.
        if (prefix == null || bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
