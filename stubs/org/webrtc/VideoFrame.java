// Stand-in for WebRTC's VideoFrame: released once used.
package org.webrtc;

public class VideoFrame {
    public interface I420Buffer { }

    public boolean released;

    public void release() { released = true; }
}
