// Stand-in for the Go engine's SSOListener binding interface (nothing here calls into it).
package io.obnetro.gomobile.android;

public interface SSOListener {
}
