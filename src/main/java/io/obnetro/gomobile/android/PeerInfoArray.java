/*
 * Read-only view of a native list of PeerInfo records, behind the reference in refnum.
 * Client.peersList returns one, and items are read with get for a long index from 0 to size() - 1.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class PeerInfoArray implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public PeerInfoArray() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public PeerInfoArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PeerInfoArray)) {
            return false;
        }
        // Items are not compared, so any two PeerInfoArray objects are equal and all hash to 1.
        PeerInfoArray that = (PeerInfoArray)o;
        return true;
    }
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    
    public native PeerInfo get(long index);
    public native long size();
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PeerInfoArray").append("{");
        return b.append("}").toString();
    }
}
