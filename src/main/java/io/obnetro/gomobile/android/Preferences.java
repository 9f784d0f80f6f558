/*
 * Wraps a native settings object opened from the confPath given to the constructor, behind the
 * reference in refnum. It exposes boolean and string getter/setter pairs plus a commit call.
 * Unlike the record types, these accessors are not final and none of them feed equals or hashCode.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class Preferences implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Opens the native settings for confPath and registers the returned reference with Seq.
     */
    public Preferences(String confPath) { this.refnum = __NewPreferences(confPath); Seq.trackGoRef(refnum, this); }
    
    private static native int __NewPreferences(String confPath);
    
    public Preferences(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Preferences)) {
            return false;
        }
        Preferences that = (Preferences)o;
        // Settings are not compared, so two Preferences objects for different paths are still
        // equal and both hash to 1.
        return true;
    }
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    
    /**
     * Takes no arguments and returns nothing; it acts on whatever the setters have stored in this
     * same native object.
     */
    public native void commit();
    public native String getAdminURL();
    public native void setAdminURL(String adminURL);
    public native boolean getBlockInbound();
    public native void setBlockInbound(boolean blockInbound);
    public native boolean getDisableClientRoutes();
    public native void setDisableClientRoutes(boolean disableClientRoutes);
    public native boolean getDisableDNS();
    public native void setDisableDNS(boolean disableDNS);
    public native boolean getDisableFirewall();
    public native void setDisableFirewall(boolean disableFirewall);
    public native boolean getDisableIPv6();
    public native void setDisableIPv6(boolean disableIPv6);
    public native boolean getDisableServerRoutes();
    public native void setDisableServerRoutes(boolean disableServerRoutes);
    public native boolean getEnableSSHLocalPortForwarding();
    public native void setEnableSSHLocalPortForwarding(boolean enableSSHLocalPortForwarding);
    public native boolean getEnableSSHRemotePortForwarding();
    public native void setEnableSSHRemotePortForwarding(boolean enableSSHRemotePortForwarding);
    public native boolean getEnableSSHRoot();
    public native void setEnableSSHRoot(boolean enableSSHRoot);
    public native boolean getEnableSSHSFTP();
    public native void setEnableSSHSFTP(boolean enableSSHSFTP);
    public native String getManagementURL();
    public native void setManagementURL(String managementURL);
    public native String getPreSharedKey();
    public native void setPreSharedKey(String preSharedKey);
    public native boolean getRosenpassEnabled();
    public native void setRosenpassEnabled(boolean rosenpassEnabled);
    public native boolean getRosenpassPermissive();
    public native void setRosenpassPermissive(boolean rosenpassPermissive);
    public native boolean getServerSSHAllowed();
    public native void setServerSSHAllowed(boolean serverSSHAllowed);
}
