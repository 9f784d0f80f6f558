// Stand-in for Firebase encoders' ValueEncoderContext: takes one value.
package c4;

import java.io.IOException;

public interface g_2 {
    g_2 add(String value) throws IOException;

    g_2 add(boolean value) throws IOException;
}
