/*
 * Callback with a success path that may throw IOException and an error path, handed to Auth and
 * Client calls.
 */
package io.obnetro.gomobile.android;

import java.io.IOException;

public interface ErrListener {
    public void onSuccess() throws IOException;
    public void onError(Exception p0);
}
