// Stand-in for Play services' certificate data over the certificate's bytes.
package app.widget;

public class ByteCertData extends CertData {
    public final byte[] bytes;

    public ByteCertData(byte[] bytes) { this.bytes = bytes; }

    @Override public byte[] getBytes() { return bytes; }
}
