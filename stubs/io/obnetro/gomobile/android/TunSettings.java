// Stand-in for the Go engine's TunSettings binding type (only returned here, never read).
package io.obnetro.gomobile.android;

public final class TunSettings {
}
