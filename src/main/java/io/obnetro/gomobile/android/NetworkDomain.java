/*
 * Mirrors one domain entry stored natively: its address string is read and written through a final
 * getter/setter pair, and getResolvedIPs fetches the resolved addresses as a separate wrapper.
 * equals, hashCode and toString use only the address.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class NetworkDomain implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public NetworkDomain() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public NetworkDomain(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkDomain)) {
            return false;
        }
        NetworkDomain that = (NetworkDomain)o;
        String thisAddress = getAddress();
        String thatAddress = that.getAddress();
        // Null matches only null, so an entry with address null and one with address "" are
        // unequal.
        return ((thisAddress == null) ? (thatAddress == null) : thisAddress.equals(thatAddress));
    }
    @Override public int hashCode() {
        // Hash of the one-element array: 31 * 1 + address hash, for example 31 for a null address
        // and 128 for "a". Changing the address with setAddress changes this value.
        return Arrays.hashCode(new Object[] {getAddress()});
    }
    
    
    public final native String getAddress();
    public final native void setAddress(String v);
    /**
     * A separate native call, kept out of equals, hashCode and toString.
     */
    public native ResolvedIPs getResolvedIPs();
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkDomain").append("{");
        b.append("Address:").append(getAddress()).append(",");
        return b.append("}").toString();
    }
}
