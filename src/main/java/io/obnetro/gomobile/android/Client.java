/*
 * Wraps a native client object, reached through the integer in refnum, that the app constructs
 * with device details and callbacks for the tunnel, interface discovery and network changes. It is
 * started with run or runWithoutLogin and halted with stop. Lists cross the boundary as wrapper
 * objects: DNSList and EnvList go in, while NetworkArray and PeerInfoArray come out. Listeners for
 * state and connection changes are attached and removed through separate calls.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class Client implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Passes the SDK version, names and three callback objects to the native constructor, so the
     * native side can call back into Java through them. The returned reference is then tracked
     * with Seq.
     */
    public Client(long androidSdkVersion, String deviceName, String uiVersion, TunAdapter tunAdapter, IFaceDiscover iFaceDiscover, NetworkChangeListener networkChangeListener) { this.refnum = __NewClient(androidSdkVersion, deviceName, uiVersion, tunAdapter, iFaceDiscover, networkChangeListener); Seq.trackGoRef(refnum, this); }
    
    private static native int __NewClient(long androidSdkVersion, String deviceName, String uiVersion, TunAdapter tunAdapter, IFaceDiscover iFaceDiscover, NetworkChangeListener networkChangeListener);
    
    /**
     * Wraps a reference number the native side already holds, such as one returned from a native
     * call. No new native object is created, and the number is only registered with Seq.
     */
    public Client(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Client)) {
            return false;
        }
        Client that = (Client)o;
        // No fields are compared, so any two Client objects are equal and all hash to 1.
        return true;
    }
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    
    public native void cancelExtendAuthSession();
    public native String debugBundle(PlatformFiles platformFiles, boolean anonymize);
    public native void deselectRoute(String route);
    public native void dismissSessionWarning();
    public native TunSettings getTunSettings();
    public native void renewTun(long fd);
    public native void extendAuthSession(URLOpener urlOpener, boolean forceDeviceAuth, ErrListener errListener);
    /**
     * Returns a NetworkArray wrapper, read with size() and then get(i) for i from 0 to size() - 1.
     */
    public native NetworkArray networks();
    public native PeerInfoArray peersList();
    public native void removeConnectionListener();
    /**
     * Unlike runWithoutLogin, this takes a URLOpener and the forceDeviceAuth flag. Both calls
     * share the platform files, DNS list, DNS-ready listener and environment list arguments.
     */
    public native void run(PlatformFiles platformFiles, URLOpener urlOpener, boolean forceDeviceAuth, DNSList dns, DnsReadyListener dnsReadyListener, EnvList envList);
    public native void runWithoutLogin(PlatformFiles platformFiles, DNSList dns, DnsReadyListener dnsReadyListener, EnvList envList);
    public native void onUpdatedHostDNS(DNSList list);
    public native void removeStateChangeListener();
    public native void selectRoute(String route);
    public native void setConnectionListener(ConnectionListener listener);
    public native void setInfoLogLevel();
    public native void setStateChangeListener(StateChangeListener listener);
    public native void setTraceLogLevel();
    public native String status();
    public native void stop();
    public native long sessionExpiresAtUnix();
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Client").append("{");
        return b.append("}").toString();
    }
}
