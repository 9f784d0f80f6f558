/*
 * Exercises ChannelHandler, whose behaviour depends on the object passed in and the integer given
 * to its constructor, through methods named a, accept, b, e, d, onComplete and j. Each test wraps
 * a small fake and checks what that integer selects: scaling a sample position, filtering samples
 * by seek time, replying on pigeon channels, reading key-event replies, counting images, reporting
 * location availability, or shutting CameraX down. The helpers located and states build the
 * onComplete cases.
 */
package app.channel;

import static org.junit.Assert.*;

import android.view.OrientationEventListener;
import collect.ParcelList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerLibraryTest {
    @Test
    public void aScalesByTheRatePerMillionAndClampsToTheLastIndex() {
        // With 48000 and 100000 given, a(2000000) is 2000000 × 48000 / 1000000 = 96000;
        // a(10000000) would be 480000 but is clamped to the last index, 99999; a(-5) gives 0.
        ChannelHandler h = new ChannelHandler(new A1.x_2(48_000, 100_000), 0);
        assertEquals(96_000, h.a(2_000_000));
        assertEquals(99_999, h.a(10_000_000));
        assertEquals(0, h.a(-5));
    }

    @Test
    public void acceptKeepsEverySampleButOutputsOnlyFromTheSeekTime() {
        List<X1.g_2> out = new ArrayList<>();
        // t.c keeps every accepted sample, while the overridden f collects only the ones passed on
        // for output.
        X1.h t = new X1.h() { public void f(X1.g_2 g) { out.add(g); } };
        // -9223372036854775807 is Long.MIN_VALUE + 1, below any sample time here, so the first
        // sample is passed on.
        t.j = -9223372036854775807L;
        ChannelHandler h = new ChannelHandler(t, 17);
        h.accept(new X1.a_2(new ParcelList(), 10, 5, 15));
        t.j = 100;
        h.accept(new X1.a_2(new ParcelList(), 20, 6, 99));
        h.accept(new X1.a_2(new ParcelList(), 30, 7, 100));
        // Once j is 100, the sample with 99 is kept in t.c but not passed to f, while the one with
        // 100 is, so the cut-off includes the seek time.
        assertEquals(Arrays.asList(t.c.get(0), t.c.get(2)), out);
        assertEquals(20, t.c.get(1).a);
    }

    @Test
    public void bRepliesNullOnSuccessAndTheErrorTripleOnFailure() {
        Z4.c_2 registrar = new Z4.c_2(new unnamed.g_2(1));
        T4.k_2 reply = new T4.k_2();
        new ChannelHandler(registrar, 0).b(Arrays.asList(5L), reply);
        assertEquals(Collections.singletonList(null), reply.reply);
        // With a live registrar the reply is a one-element list holding null; clearing registrar.a
        // makes the call throw NullPointerException, which is replied as a list holding the
        // exception's simple class name first and a cause and stack trace text third.
        registrar.a = null;
        new ChannelHandler(registrar, 0).b(Arrays.asList(5L), reply);
        List<?> error = (List<?>) reply.reply;
        assertEquals("NullPointerException", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"));
    }

    @Test
    public void eReadsKeyEventRepliesAndReportsPigeonReplyErrorsByKind() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        // Kind 14 wraps a kind-0 handler that appends each reported value to handled.
        ChannelHandler key = new ChannelHandler(new ChannelHandler((J4.w_2) handled::add, 0), 14);
        // A JSON reply with handled true reports true; a null reply, or one without the key,
        // reports false.
        key.e(new JSONObject().put("handled", true));
        key.e(null);
        key.e(new JSONObject());
        assertEquals(Arrays.asList(true, false, false), handled);
        List<Z4.l_2> errors = new ArrayList<>();
        Function1<Object, Object> callback = x -> errors.add((Z4.l_2) x);
        // A reply that is not a list, such as "no list" or 7, becomes a channel-error whose
        // message names the channel.
        new ChannelHandler(new Z4.r_2(callback), 24).e("no list");
        // A three-entry list becomes an error with its first two entries as code and message.
        new ChannelHandler(new Z4.s_2(callback), 27).e(Arrays.asList("code", "msg", null));
        // A one-element list holding null counts as success, so this call adds no error.
        new ChannelHandler(new Z4.r_2(callback), 22).e(Collections.singletonList(null));
        new ChannelHandler(new Z4.r_2(callback), 22).e(7);
        assertEquals(3, errors.size());
        assertEquals("channel-error", errors.get(0).q);
        assertTrue(errors.get(0).r.contains("camera_android_camerax.Camera.pigeon_newInstance"));
        assertEquals(Arrays.asList("code", "msg"), Arrays.asList(errors.get(1).q, errors.get(1).r));
        assertTrue(errors.get(2).r.contains(".CameraControl.pigeon_newInstance"));
    }

    @Test
    public void dCountsImagesFirstAndReportsMissingImagesOnlyForACurrentRequest() {
        int[] seen = {-1};
        // Kind 3 raises the count s before calling h, so h already sees 1.
        new ChannelHandler(new G.t0_2() { public void h(M.o0_2 r) { seen[0] = s; } }, 3).d(() -> null);
        assertEquals(1, seen[0]);
        S3.n_2 node = new S3.n_2();
        // With no current request in node.q, a null image reports nothing.
        new ChannelHandler(node, 0).d(() -> null);
        assertTrue(node.errors.isEmpty());
        node.q = new L.o_2(7);
        Object image = new Object();
        IllegalStateException boom = new IllegalStateException();
        ChannelHandler h = new ChannelHandler(node, 0);
        h.d(() -> image);
        h.d(() -> null);
        h.d(() -> { throw boom; });
        assertEquals(Collections.singletonList(image), node.images);
        L.e missing = (L.e) node.errors.get(0), failed = (L.e) node.errors.get(1);
        // Once q holds request 7, an image is delivered, a null image is reported as an L.e
        // carrying 7 and code 2, and a thrown exception is reported the same way.
        assertEquals(Arrays.asList(7, 2, 7, 2), Arrays.asList(missing.a, missing.b.a, failed.a, failed.b.a));
        assertTrue(missing.b.getCause() == null && failed.b.getCause() == boom);
    }

    /**
     * Runs onComplete on a kind-0 handler that replies through A.h2_2, and returns "error" when an
     * error code was replied, else the replied result.
     */
    static Object located(B3.j_2 task) {
        T4.l_2 reply = new T4.l_2();
        new ChannelHandler(new A.h2_2(reply), 0).onComplete(task);
        return reply.errorCode != null ? "error" : reply.result;
    }

    static B3.j_2 states(boolean gps, boolean network) {
        return new B3.j_2(true, new y3.d_2(new y3.d_2.States(gps, network)));
    }

    @Test
    public void onCompleteAnswersEnabledWhenEitherProviderIsUsable() {
        // A failed task or one with no result replies an error; null states, or neither GPS nor
        // network usable, replies false; either provider usable replies true.
        assertEquals(Arrays.asList("error", "error", false, false, true, true),
                Arrays.asList(located(new B3.j_2(false, null)), located(new B3.j_2(true, null)), located(new B3.j_2(true, new y3.d_2(null))),
                        located(states(false, false)), located(states(true, false)), located(states(false, true))));
    }

    @Test
    public void jShutsCameraXDownOnceItsCamerasAreReleased() {
        int[] stopped = {0};
        G.z_2 idle = new G.z_2(() -> stopped[0]++, new G.z_2.Lazy(), new M.Q_2(), Runnable::run);
        q0.i_2 done = new q0.i_2();
        // With nothing in the repository, the given future is done as soon as j returns, and j
        // returns the "CameraX shutdownInternal" tag.
        assertEquals("CameraX shutdownInternal", new ChannelHandler(idle, 2).j(done));
        assertTrue(done.future.isDone());

        q0.i_2 released = new q0.i_2();
        M.Q_2 repo = new M.Q_2();
        repo.b.put("0", () -> released);
        G.D0_2 tracker = new G.D0_2(new OrientationEventListener(RuntimeEnvironment.getApplication()) {
            public void onOrientationChanged(int orientation) {}
            public void disable() { stopped[0] += 10; }
        });
        tracker.c.add("listener");
        G.z_2.Lazy lazy = new G.z_2.Lazy();
        lazy.value = tracker;
        G.z_2 camerax = new G.z_2(() -> stopped[0]++, lazy, repo, Runnable::run);
        q0.i_2 shutdown = new q0.i_2();
        new ChannelHandler(camerax, 2).j(shutdown);
        // The orientation listener's disable override adds 10; the other 2 come from the stop
        // runnables, which share this counter.
        assertEquals(12, stopped[0]);
        // Shutdown clears the tracker's listeners, sets d to -1 and moves the camera out of
        // repo.b, leaving one entry in repo.c.
        assertTrue(tracker.c.isEmpty() && tracker.d == -1 && repo.b.isEmpty() && repo.c.size() == 1);
        K3.c_2 deinit = repo.d;
        new ChannelHandler(camerax, 2).j(new q0.i_2());
        // A second j keeps the deinit future already in repo.d rather than starting another.
        assertSame(deinit, repo.d);
        assertFalse(shutdown.future.isDone());
        // The shutdown future waits on the camera's release future, so completing that completes
        // shutdown.
        released.set(null);
        assertTrue(shutdown.future.isDone());
    }
}
