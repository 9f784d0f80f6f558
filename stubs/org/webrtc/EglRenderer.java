// Stand-in for WebRTC's EglRenderer: its frame and render listeners; f/b remove one and release the waiter.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener { void onFrame(Object frame); }

    public interface RenderListener { void onRender(); }

    public final List<FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    public final List<RenderListener> renderListeners = new CopyOnWriteArrayList<>();

    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
        renderer.frameListeners.remove(listener);
    }

    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        latch.countDown();
        renderer.renderListeners.remove(listener);
    }
}
