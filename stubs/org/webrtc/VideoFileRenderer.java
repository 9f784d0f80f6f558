// Stand-in for WebRTC's VideoFileRenderer: d() queues the frame's I420 buffer for writing and releases the frame.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoFileRenderer {
    public final List<VideoFrame.I420Buffer> pendingBuffers = new ArrayList<>();

    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        renderer.pendingBuffers.add(buffer);
        frame.release();
    }
}
