// Stand-in for Play services' known Google certificates (release first). The real ones can't be had: holds what is set.
package app.widget;

public class TrustedCerts {
    public static CertData[] CERTS = new CertData[0];
}
