/*
 * Callback passed to the Client constructor; it returns the interfaces as one string or throws
 * SocketException.
 */
package io.obnetro.gomobile.android;

import java.net.SocketException;

public interface IFaceDiscover {
    public String iFaces() throws SocketException;
}
