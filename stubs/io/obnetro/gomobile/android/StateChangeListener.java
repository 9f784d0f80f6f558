// Stand-in for the Go engine's StateChangeListener binding interface (nothing here calls into it).
package io.obnetro.gomobile.android;

public interface StateChangeListener {
}
