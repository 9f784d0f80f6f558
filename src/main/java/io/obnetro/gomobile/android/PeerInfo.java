/*
 * Mirrors one peer's status record stored natively. It has seventeen plain values, read and
 * written through final getter/setter pairs: strings for addresses, names, keys and ICE details,
 * longs for status, latency and byte counts, and two booleans. A separate call returns the peer's
 * routes as PeerRoutes. equals, hashCode and toString re-read all seventeen values from the native
 * side on every call, so their results follow whatever was last stored.
 */
package io.obnetro.gomobile.android;

import go.Seq;

import java.util.Arrays;

public final class PeerInfo implements Seq.Proxy {
    static { Android.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Creates a fresh native record through __New and registers its reference with Seq.
     */
    public PeerInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * Wraps a record that already exists natively, for example one returned by PeerInfoArray.get.
     * Only the number is registered; nothing new is allocated.
     */
    public PeerInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PeerInfo)) {
            return false;
        }
        PeerInfo that = (PeerInfo)o;
        // Strings are checked one field at a time in declared order, returning false at the first
        // difference. Null equals only null, so a peer with IP null and one with IP "" differ.
        String thisIP = getIP();
        String thatIP = that.getIP();
        if (thisIP == null) {
            if (thatIP != null) return false;
        } else if (!thisIP.equals(thatIP)) {
            return false;
        }
        String thisIPv6 = getIPv6();
        String thatIPv6 = that.getIPv6();
        if (thisIPv6 == null) {
            if (thatIPv6 != null) return false;
        } else if (!thisIPv6.equals(thatIPv6)) {
            return false;
        }
        String thisFQDN = getFQDN();
        String thatFQDN = that.getFQDN();
        if (thisFQDN == null) {
            if (thatFQDN != null) return false;
        } else if (!thisFQDN.equals(thatFQDN)) {
            return false;
        }
        // Longs and booleans compare by value. For example, ConnStatus 1 against 2 returns false
        // here, without reading PubKey or any later field.
        if (getConnStatus() != that.getConnStatus()) {
            return false;
        }
        String thisPubKey = getPubKey();
        String thatPubKey = that.getPubKey();
        if (thisPubKey == null) {
            if (thatPubKey != null) return false;
        } else if (!thisPubKey.equals(thatPubKey)) {
            return false;
        }
        String thisLatency = getLatency();
        String thatLatency = that.getLatency();
        if (thisLatency == null) {
            if (thatLatency != null) return false;
        } else if (!thisLatency.equals(thatLatency)) {
            return false;
        }
        // LatencyMs is checked apart from the Latency string, so the same Latency text with
        // different LatencyMs values is still unequal.
        if (getLatencyMs() != that.getLatencyMs()) {
            return false;
        }
        // The byte counters take part in equality, so a comparison that once held true turns false
        // after either counter moves.
        if (getBytesRx() != that.getBytesRx()) {
            return false;
        }
        if (getBytesTx() != that.getBytesTx()) {
            return false;
        }
        String thisConnStatusUpdate = getConnStatusUpdate();
        String thatConnStatusUpdate = that.getConnStatusUpdate();
        if (thisConnStatusUpdate == null) {
            if (thatConnStatusUpdate != null) return false;
        } else if (!thisConnStatusUpdate.equals(thatConnStatusUpdate)) {
            return false;
        }
        if (getRelayed() != that.getRelayed()) {
            return false;
        }
        if (getRosenpassEnabled() != that.getRosenpassEnabled()) {
            return false;
        }
        String thisLastWireguardHandshake = getLastWireguardHandshake();
        String thatLastWireguardHandshake = that.getLastWireguardHandshake();
        if (thisLastWireguardHandshake == null) {
            if (thatLastWireguardHandshake != null) return false;
        } else if (!thisLastWireguardHandshake.equals(thatLastWireguardHandshake)) {
            return false;
        }
        String thisLocalIceCandidateType = getLocalIceCandidateType();
        String thatLocalIceCandidateType = that.getLocalIceCandidateType();
        if (thisLocalIceCandidateType == null) {
            if (thatLocalIceCandidateType != null) return false;
        } else if (!thisLocalIceCandidateType.equals(thatLocalIceCandidateType)) {
            return false;
        }
        String thisRemoteIceCandidateType = getRemoteIceCandidateType();
        String thatRemoteIceCandidateType = that.getRemoteIceCandidateType();
        if (thisRemoteIceCandidateType == null) {
            if (thatRemoteIceCandidateType != null) return false;
        } else if (!thisRemoteIceCandidateType.equals(thatRemoteIceCandidateType)) {
            return false;
        }
        String thisLocalIceCandidateEndpoint = getLocalIceCandidateEndpoint();
        String thatLocalIceCandidateEndpoint = that.getLocalIceCandidateEndpoint();
        if (thisLocalIceCandidateEndpoint == null) {
            if (thatLocalIceCandidateEndpoint != null) return false;
        } else if (!thisLocalIceCandidateEndpoint.equals(thatLocalIceCandidateEndpoint)) {
            return false;
        }
        String thisRemoteIceCandidateEndpoint = getRemoteIceCandidateEndpoint();
        String thatRemoteIceCandidateEndpoint = that.getRemoteIceCandidateEndpoint();
        if (thisRemoteIceCandidateEndpoint == null) {
            if (thatRemoteIceCandidateEndpoint != null) return false;
        } else if (!thisRemoteIceCandidateEndpoint.equals(thatRemoteIceCandidateEndpoint)) {
            return false;
        }
        // Reached only when all seventeen values match, after up to 34 native reads; getPeerRoutes
        // is never consulted.
        return true;
    }
    @Override public int hashCode() {
        // Hashes the same seventeen values in the same order as equals, boxing primitives first. A
        // long v adds (int)(v ^ (v >>> 32)) and a boolean adds 1231 for true or 1237 for false,
        // folded as 31 * result + element starting from 1. Any setter call can change the hash, so
        // a PeerInfo mutated while in a HashSet or used as a HashMap key cannot be found again.
        return Arrays.hashCode(new Object[] {getIP(), getIPv6(), getFQDN(), getConnStatus(), getPubKey(), getLatency(), getLatencyMs(), getBytesRx(), getBytesTx(), getConnStatusUpdate(), getRelayed(), getRosenpassEnabled(), getLastWireguardHandshake(), getLocalIceCandidateType(), getRemoteIceCandidateType(), getLocalIceCandidateEndpoint(), getRemoteIceCandidateEndpoint()});
    }
    
    
    public final native String getIP();
    public final native void setIP(String v);
    public final native String getIPv6();
    public final native void setIPv6(String v);
    public final native String getFQDN();
    public final native void setFQDN(String v);
    /**
     * Kept as a long, so equals compares it numerically, while ConnStatusUpdate is compared as
     * text.
     */
    public final native long getConnStatus();
    public final native void setConnStatus(long v);
    public final native String getPubKey();
    public final native void setPubKey(String v);
    public final native String getLatency();
    public final native void setLatency(String v);
    public final native long getLatencyMs();
    public final native void setLatencyMs(long v);
    public final native long getBytesRx();
    public final native void setBytesRx(long v);
    public final native long getBytesTx();
    public final native void setBytesTx(long v);
    public final native String getConnStatusUpdate();
    public final native void setConnStatusUpdate(String v);
    public final native boolean getRelayed();
    public final native void setRelayed(boolean v);
    public final native boolean getRosenpassEnabled();
    public final native void setRosenpassEnabled(boolean v);
    public final native String getLastWireguardHandshake();
    public final native void setLastWireguardHandshake(String v);
    public final native String getLocalIceCandidateType();
    public final native void setLocalIceCandidateType(String v);
    public final native String getRemoteIceCandidateType();
    public final native void setRemoteIceCandidateType(String v);
    public final native String getLocalIceCandidateEndpoint();
    public final native void setLocalIceCandidateEndpoint(String v);
    public final native String getRemoteIceCandidateEndpoint();
    public final native void setRemoteIceCandidateEndpoint(String v);
    /**
     * Not one of the final field accessors, and left out of equals, hashCode and toString.
     */
    public native PeerRoutes getPeerRoutes();
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PeerInfo").append("{");
        b.append("IP:").append(getIP()).append(",");
        b.append("IPv6:").append(getIPv6()).append(",");
        b.append("FQDN:").append(getFQDN()).append(",");
        b.append("ConnStatus:").append(getConnStatus()).append(",");
        b.append("PubKey:").append(getPubKey()).append(",");
        b.append("Latency:").append(getLatency()).append(",");
        b.append("LatencyMs:").append(getLatencyMs()).append(",");
        b.append("BytesRx:").append(getBytesRx()).append(",");
        b.append("BytesTx:").append(getBytesTx()).append(",");
        b.append("ConnStatusUpdate:").append(getConnStatusUpdate()).append(",");
        b.append("Relayed:").append(getRelayed()).append(",");
        b.append("RosenpassEnabled:").append(getRosenpassEnabled()).append(",");
        b.append("LastWireguardHandshake:").append(getLastWireguardHandshake()).append(",");
        b.append("LocalIceCandidateType:").append(getLocalIceCandidateType()).append(",");
        b.append("RemoteIceCandidateType:").append(getRemoteIceCandidateType()).append(",");
        b.append("LocalIceCandidateEndpoint:").append(getLocalIceCandidateEndpoint()).append(",");
        // Every pair is followed by a comma, so the text ends ",}". Null strings print as null.
        b.append("RemoteIceCandidateEndpoint:").append(getRemoteIceCandidateEndpoint()).append(",");
        return b.append("}").toString();
    }
}
