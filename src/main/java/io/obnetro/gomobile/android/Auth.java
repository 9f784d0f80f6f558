/*
 * Wraps a native login object, reached through the integer reference in refnum, that offers
 * interactive login, login with a setup key, and an SSO support check. Results come back through
 * the listener arguments, never as return values.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class Auth implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Builds the native object from the config path and hostname, then registers the returned
     * number with Seq so it stays tracked while this wrapper lives.
     */
    public Auth(String configPath, String hostname) { this.refnum = __NewAuth(configPath, hostname); Seq.trackGoRef(refnum, this); }
    
    private static native int __NewAuth(String configPath, String hostname);
    
    public Auth(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Auth)) {
            return false;
        }
        Auth that = (Auth)o;
        // No state is compared, so any two Auth objects are equal. hashCode is 1 for all of them,
        // the value Arrays.hashCode gives an empty array.
        return true;
    }
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    
    public native void login(ErrListener listener, URLOpener urlOpener, boolean forceDeviceAuth);
    public native void loginWithSetupKeyAndSaveConfig(ErrListener listener, String setupKey, String deviceName);
    public native void saveConfigIfSSOSupported(SSOListener listener);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Auth").append("{");
        return b.append("}").toString();
    }
}
