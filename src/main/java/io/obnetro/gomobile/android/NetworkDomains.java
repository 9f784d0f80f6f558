/*
 * Native list of NetworkDomain entries, behind the reference in refnum. A Network returns one from
 * getNetworkDomains, and Java can also build one and append entries with add. Items are read with
 * get for index 0 to size() - 1.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class NetworkDomains implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public NetworkDomains() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public NetworkDomains(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkDomains)) {
            return false;
        }
        NetworkDomains that = (NetworkDomains)o;
        // Entries are not compared, so any two NetworkDomains objects are equal and all hash to 1.
        return true;
    }
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    
    public native void add(NetworkDomain domain);
    public native NetworkDomain get(long index);
    public native long size();
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkDomains").append("{");
        return b.append("}").toString();
    }
}
