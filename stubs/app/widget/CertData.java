// Stand-in for Play services' certificate data: equal when the certificate bytes are equal.
package app.widget;

import java.util.Arrays;

public abstract class CertData {
    public abstract byte[] getBytes();

    @Override public boolean equals(Object o) { return o instanceof CertData && Arrays.equals(getBytes(), ((CertData) o).getBytes()); }

    @Override public int hashCode() { return Arrays.hashCode(getBytes()); }
}
