// Stand-in for gomobile's generated Android class: touch() loads the Go engine's native library.
package io.obnetro.gomobile.android;

public abstract class Android {
    private Android() {
    }

    // Throws UnsatisfiedLinkError when the engine's library is not there.
    public static void touch() {
        System.loadLibrary("gojni");
    }
}
