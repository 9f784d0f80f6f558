/*
 * Read-only native list of route strings for one peer, behind the reference in refnum.
 * PeerInfo.getPeerRoutes returns one, and entries are read with get for index 0 to size() - 1.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class PeerRoutes implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public PeerRoutes() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public PeerRoutes(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PeerRoutes)) {
            return false;
        }
        // Routes are not compared, so any two PeerRoutes objects are equal and all hash to 1.
        PeerRoutes that = (PeerRoutes)o;
        return true;
    }
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    
    public native String get(long index);
    public native long size();
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PeerRoutes").append("{");
        return b.append("}").toString();
    }
}
