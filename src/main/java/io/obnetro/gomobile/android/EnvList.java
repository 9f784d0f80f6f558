/*
 * Holds string key/value pairs on the native side, behind the reference in refnum. put stores a
 * value and get looks one up by key. Client's run and runWithoutLogin each take one of these as
 * their last argument.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class EnvList implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public EnvList() { this.refnum = __NewEnvList(); Seq.trackGoRef(refnum, this); }
    
    private static native int __NewEnvList();
    
    public EnvList(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof EnvList)) {
            return false;
        }
        EnvList that = (EnvList)o;
        // Contents are not compared, so any two EnvList objects are equal and all hash to 1,
        // whatever their keys hold.
        return true;
    }
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    
    public native void put(String key, String value);
    public native String get(String key);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EnvList").append("{");
        return b.append("}").toString();
    }
}
