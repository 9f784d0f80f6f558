// Stand-in for the Go engine's PlatformFiles binding interface: where the engine keeps its files.
package io.obnetro.gomobile.android;

public interface PlatformFiles {
    String configurationFilePath();

    String stateFilePath();
}
