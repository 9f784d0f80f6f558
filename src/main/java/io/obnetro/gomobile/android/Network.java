/*
 * Mirrors one network record whose fields live natively and are read and written through final
 * getter/setter pairs; getNetworkDomains returns its domain list separately. equals, hashCode and
 * toString re-read the five plain fields through native calls each time rather than caching them.
 * Their results therefore follow whatever the setters or native code last stored.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class Network implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public Network() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public Network(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Network)) {
            return false;
        }
        Network that = (Network)o;
        // Fields are compared in the order name, network, peer, status, returning false at the
        // first mismatch. Two nulls count as equal; a null and a non-null do not.
        String thisName = getName();
        String thatName = that.getName();
        if (thisName == null) {
            if (thatName != null) return false;
        } else if (!thisName.equals(thatName)) {
            return false;
        }
        String thisNetwork = getNetwork();
        String thatNetwork = that.getNetwork();
        if (thisNetwork == null) {
            if (thatNetwork != null) return false;
        } else if (!thisNetwork.equals(thatNetwork)) {
            return false;
        }
        String thisPeer = getPeer();
        String thatPeer = that.getPeer();
        if (thisPeer == null) {
            if (thatPeer != null) return false;
        } else if (!thisPeer.equals(thatPeer)) {
            return false;
        }
        String thisStatus = getStatus();
        String thatStatus = that.getStatus();
        if (thisStatus == null) {
            if (thatStatus != null) return false;
        } else if (!thisStatus.equals(thatStatus)) {
            return false;
        }
        // The selection flag is compared last, as a primitive.
        return getIsSelected() == that.getIsSelected();
    }
    @Override public int hashCode() {
        // Hashes the same five values equals compares, so equal objects hash alike; the domain
        // list is in neither. Example: four null strings and IsSelected false give 31^4 = 923521,
        // then 31 * 923521 + 1237 = 28630388. Because a setter changes the hash, a Network changed
        // while held in a HashSet or used as a HashMap key cannot be found again.
        return Arrays.hashCode(new Object[] {getName(), getNetwork(), getPeer(), getStatus(), getIsSelected()});
    }
    
    
    public final native String getName();
    public final native void setName(String v);
    public final native String getNetwork();
    public final native void setNetwork(String v);
    public final native String getPeer();
    public final native void setPeer(String v);
    public final native String getStatus();
    public final native void setStatus(String v);
    public final native boolean getIsSelected();
    public final native void setIsSelected(boolean v);
    public native NetworkDomains getNetworkDomains();
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Network").append("{");
        b.append("Name:").append(getName()).append(",");
        b.append("Network:").append(getNetwork()).append(",");
        b.append("Peer:").append(getPeer()).append(",");
        b.append("Status:").append(getStatus()).append(",");
        // Every field is followed by a comma, so the text ends ",}", for example
        // Network{Name:a,Network:b,Peer:c,Status:d,IsSelected:true,}. Null strings print as null.
        b.append("IsSelected:").append(getIsSelected()).append(",");
        return b.append("}").toString();
    }
}
