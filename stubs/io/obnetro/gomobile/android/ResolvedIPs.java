// Stand-in for the Go engine's ResolvedIPs binding type (only returned here, never read).
package io.obnetro.gomobile.android;

public final class ResolvedIPs {
}
