// Stand-in for the Go engine's TunAdapter binding interface (nothing here calls into it).
package io.obnetro.gomobile.android;

public interface TunAdapter {
}
