/*
 * Holds a list of DNS server strings on the native side, behind the reference in refnum. Java
 * appends entries with add and reads them back with get for a long index from 0 to size() - 1.
 * Client's run, runWithoutLogin and onUpdatedHostDNS each take one of these lists.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class DNSList implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public DNSList() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public DNSList(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof DNSList)) {
            return false;
        }
        DNSList that = (DNSList)o;
        // Entries are not compared, so any two DNSList objects are equal, even with different
        // contents, and every one hashes to 1.
        return true;
    }
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    
    public native void add(String dns);
    public native String get(long index);
    public native long size();
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DNSList").append("{");
        return b.append("}").toString();
    }
}
