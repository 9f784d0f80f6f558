/*
 * Exercises DispatchRunnable, which takes three objects and a case id and, when run, does the work
 * that id selects. Each test drives one or two ids through the run helper against small objects
 * from the camera, recording, encoder, audio and Bluetooth code, then checks the state they are
 * left in. Quirks and handled connection addresses live in static registries, which clearStatics
 * empties after every test so no test sees another's entries.
 */
package app.core;

import static org.junit.Assert.*;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.util.Range;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.lifecycle.x_2;
import androidx.lifecycle.y_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import audio.AudioInput;
import buffer.BufferProviderState;
import callbacks.AudioSourceCallback;
import encoder.BufferInput;
import encoder.CodecEncoder;
import encoder.DataSpaceInfo;
import encoder.EncodeError;
import encoder.EncodeListener;
import encoder.EncoderCallbackRelay;
import encoder.MediaCodecHandle;
import encoder.SurfaceFeed;
import messaging.MessageCodecHandle;
import processing.SurfaceProcessorImpl;
import dualprocessing.DualSurfaceProcessorImpl;
import quirks.QuirkRegistry;
import recording.MediaSpecData;
import recording.RecorderImpl;
import recording.RecorderSurfaceTask;
import recording.SurfaceUpdateListener;
import recording.VideoSettings;
import sequential.SerialExecutor;
import surface.DynamicRangeSpec;
import surface.SurfaceRequestImpl;
import universalble.CentralManager;
import universalble.ConnectionRegistry;
import universalble.PeripheralCallbackApi;
import universalble.PeripheralManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @After
    public void clearStatics() {
        QuirkRegistry.QUIRKS.quirks.clear();
        ConnectionRegistry.handled.clear();
    }

    /**
     * Builds and runs the runnable at once on the calling thread, so each case's effects can be
     * checked right after the call.
     */
    private static void run(Object a, Object b, Object c, int id) { new DispatchRunnable(a, b, c, id).run(); }

    @Test
    public void case0_errorWinsOverTheList() {
        List<Object> got = new ArrayList<>();
        ResultDelivery delivery = new ResultDelivery(new ResultDelivery.Callback() {
            public void onResult(List<?> list) { got.add(list); }
            public void onError(Throwable error) { got.add(error); }
        });
        Throwable error = new Throwable("boom");
        List<String> list = Arrays.asList("a");
        // A non-null error goes to onError and the list is not delivered; with a null error, the
        // list goes to onResult.
        run(error, delivery, list, 0);
        run(null, delivery, list, 0);
        assertEquals(Arrays.asList(error, list), got);
    }

    @Test
    public void case1_firstEntryWithTheWantedTagIsObserved() {
        x_2 first = new x_2(), second = new x_2(), untagged = new x_2();
        ArrayList<TaggedEntry> entries = new ArrayList<>(Arrays.asList(new TaggedEntry("a", new x_2()),
                new TaggedEntry("b", first), new TaggedEntry("b", second), new TaggedEntry(null, untagged)));
        y_2 observer = v -> { };
        // Tag "b" attaches the observer to the first "b" entry only; a null tag matches the
        // untagged entry; an unknown tag attaches it to none of the checked entries.
        run(entries, observer, "b", 1);
        run(entries, observer, null, 1);
        run(entries, observer, "zz", 1);
        assertEquals(Arrays.asList(observer), first.observers);
        assertTrue(second.observers.isEmpty());
        assertEquals(Arrays.asList(observer), untagged.observers);
    }

    @Test
    public void cases5And8_firstRunnableWhenReleasedElseSecond() {
        List<String> ran = new ArrayList<>();
        SurfaceProcessorImpl single = new SurfaceProcessorImpl();
        DualSurfaceProcessorImpl dual = new DualSurfaceProcessorImpl();
        Runnable released = () -> ran.add("released"), live = () -> ran.add("live");
        // Before release, both processors run the second runnable; once released is set, they run
        // the first.
        run(single, released, live, 5);
        run(dual, released, live, 8);
        single.released = true;
        dual.released = true;
        run(single, released, live, 5);
        run(dual, released, live, 8);
        assertEquals(Arrays.asList("live", "live", "released", "released"), ran);
    }

    private static RecorderImpl recorder(List<Object> made) {
        // The encoder factory records each settings object it receives and returns the string
        // "encoder"; both executors are built over Runnable::run.
        RecorderImpl rec = new RecorderImpl((ex, s) -> { made.add(s); return "encoder"; }, new SerialExecutor(Runnable::run), Runnable::run);
        rec.mediaSpecSource.set(new MediaSpecData("video/avc", new VideoSettings(1_000_000)));
        return rec;
    }

    /**
     * Each call returns a new 640x480, 15 to 30 fps SDR request with its own completer holder.
     */
    private static SurfaceRequestImpl request() { return new SurfaceRequestImpl(new Size(640, 480), new Range<>(15, 30), DynamicRangeSpec.SDR); }

    @Test
    public void case10_requestIgnoredOrConfiguredPerSessionState() {
        List<Object> made = new ArrayList<>();
        RecorderImpl rec = recorder(made);
        RecorderSurfaceTask task = new RecorderSurfaceTask(rec);
        SurfaceRequestImpl serviced = request();
        // Setting the holder, even to null, is enough for case 10 to treat this request as already
        // handled and keep the session.
        serviced.completerHolder.set(null);
        Object initial = rec.encoderSession;
        run(task, serviced, InputTimebase.UPTIME, 10);
        assertSame(initial, rec.encoderSession);

        SurfaceRequestImpl req = request();
        // A fresh request replaces the session, builds the encoder once through the factory, and
        // leaves the data space UNSPECIFIED.
        run(task, req, InputTimebase.UPTIME, 10);
        assertNotSame(initial, rec.encoderSession);
        assertSame(req, rec.encoderSession.surfaceRequest);
        assertEquals("encoder", rec.videoEncoder);
        assertEquals(1, made.size());
        assertEquals(DataSpaceInfo.UNSPECIFIED, rec.encoderSettings.dataSpace);

        // The session's own request, while it is initialising (ordinal 1), is ignored unless a persistent recording runs.
        Object configured = rec.encoderSession;
        rec.encoderSession.state = 2;
        run(task, req, InputTimebase.UPTIME, 10);
        assertSame(configured, rec.encoderSession);
        // With persistentRecording set, the same request replaces the session.
        rec.persistentRecording = true;
        run(task, req, InputTimebase.UPTIME, 10);
        assertNotSame(configured, rec.encoderSession);

        // In state 6, case 10 throws IllegalStateException for a new request.
        rec.encoderSession.state = 6;
        try {
            run(task, request(), InputTimebase.UPTIME, 10);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void case10_dataSpaceFallsBackToBt709OnlyWithFlagAndQuirk() {
        RecorderImpl rec = recorder(new ArrayList<>());
        RecorderSurfaceTask task = new RecorderSurfaceTask(rec);
        rec.dataSpaceWorkaround = true;
        // The workaround flag alone keeps UNSPECIFIED; BT709 appears only once the quirk is
        // registered too, and clearing the flag restores UNSPECIFIED even with the quirk present.
        run(task, request(), InputTimebase.UPTIME, 10);
        assertEquals(DataSpaceInfo.UNSPECIFIED, rec.encoderSettings.dataSpace);
        QuirkRegistry.QUIRKS.quirks.add(new MediaCodecDefaultDataSpaceQuirk());
        run(task, request(), InputTimebase.UPTIME, 10);
        assertEquals(DataSpaceInfo.BT709, rec.encoderSettings.dataSpace);
        assertEquals(640, rec.encoderSettings.resolution.getWidth());
        // The frame rate comes out as 30, the upper end of the request's 15 to 30 range.
        assertEquals(30, rec.encoderSettings.frameRate);
        rec.dataSpaceWorkaround = false;
        run(task, request(), InputTimebase.UPTIME, 10);
        assertEquals(DataSpaceInfo.UNSPECIFIED, rec.encoderSettings.dataSpace);
    }

    @Test
    public void case11_cancellationOnlyOnTheMainThread() throws Exception {
        SurfaceUpdateSourceImpl source = new SurfaceUpdateSourceImpl();
        SurfaceUpdateListener listener = new SurfaceUpdateListener() { };
        // The listener is both registered and pending, so a successful run must remove it from
        // both collections.
        source.registry.entries.add(listener);
        source.pendingUpdates.add(listener);
        AtomicBoolean cancelled = new AtomicBoolean();
        AtomicReference<Throwable> offMain = new AtomicReference<>();
        // On a new thread, the run throws IllegalStateException and changes nothing; the same call
        // on the test's own thread, which Robolectric treats as the main thread, sets cancelled
        // and empties both collections.
        Thread t = new Thread(() -> {
            try { run(cancelled, source, listener, 11); } catch (Throwable e) { offMain.set(e); }
        });
        t.start();
        t.join();
        assertTrue(offMain.get() instanceof IllegalStateException);
        assertFalse(cancelled.get());
        assertEquals(1, source.registry.entries.size());
        run(cancelled, source, listener, 11);
        assertTrue(cancelled.get());
        assertTrue(source.registry.entries.isEmpty());
        assertTrue(source.pendingUpdates.isEmpty());
    }

    @Test
    public void case13_callbackKeptOnlyBeforeTheSourceStarts() {
        AudioInput input = new AudioInput();
        AudioSourceCallback callback = new AudioSourceCallback() { };
        run(input, (java.util.concurrent.Executor) Runnable::run, callback, 13);
        assertSame(callback, input.callback);
        input.state = 2;
        try {
            run(input, (java.util.concurrent.Executor) Runnable::run, new AudioSourceCallback() { }, 13);
            fail();
        } catch (AssertionError expected) {
        }
        input.state = 4;
        // In state 4 the new callback is not stored, and the one from the first call stays.
        run(input, (java.util.concurrent.Executor) Runnable::run, new AudioSourceCallback() { }, 13);
        assertSame(callback, input.callback);
    }

    /** Runs case 16 from the given state; returns the codec state the runnable saw, then the codec's final state. */
    private static List<String> run16(CodecEncoder enc, int state, Integer stateSetByRunnable) {
        // The codec handle is started again on each call, so the first recorded state shows only
        // what case 16 did before invoking the runnable.
        enc.mediaCodec.start();
        enc.state = state;
        List<String> seen = new ArrayList<>();
        run(enc, new ArrayList<>(), (Runnable) () -> {
            seen.add(enc.mediaCodec.state);
            // Lets a test change the encoder state from inside the runnable to see how case 16
            // reacts afterwards.
            if (stateSetByRunnable != null) enc.state = stateSetByRunnable;
        }, 16);
        seen.add(enc.mediaCodec.state);
        return seen;
    }

    @Test
    public void case16_codecStoppedOrFlushedThenReleasedOrRestarted() {
        CodecEncoder buffered = new CodecEncoder("enc", new Object(), new MediaCodecHandle());
        // A non-surface input in state 7 is stopped before the runnable (Uninitialized), then
        // released, and the encoder state becomes 9.
        assertEquals(Arrays.asList("Uninitialized", "Released"), run16(buffered, 7, null));
        assertEquals(9, buffered.state);
        // In state 6, the codec is stopped, then started again to Executing, and the encoder state
        // becomes 3.
        assertEquals(Arrays.asList("Uninitialized", "Executing"), run16(buffered, 6, null));
        assertEquals(3, buffered.state);
        // The state the runnable leaves decides what follows.
        assertEquals(Arrays.asList("Uninitialized", "Released"), run16(buffered, 1, 7));
        // State 8 leaves the codec alone until the reset.
        assertEquals(Arrays.asList("Executing", "Configured"), run16(buffered, 8, null));
        // After state 8, the codec is reset to Configured and the encoder is back at state 1.
        assertEquals(1, buffered.state);

        CodecEncoder surface = new CodecEncoder("enc", new SurfaceFeed(), new MediaCodecHandle());
        // A surface input is flushed instead of stopped: state 1 leaves it Flushed and sets
        // flushedAfterStop, while state 5 starts it again to Executing with the encoder state at
        // 2.
        assertEquals(Arrays.asList("Flushed", "Flushed"), run16(surface, 1, null));
        assertTrue(surface.flushedAfterStop);
        assertEquals(Arrays.asList("Flushed", "Executing"), run16(surface, 5, null));
        assertEquals(2, surface.state);

        CodecEncoder quirky = new CodecEncoder("enc", new SurfaceFeed(), new MediaCodecHandle());
        // With this quirk registered, a surface input is stopped instead of flushed, then
        // configured again, and flushedAfterStop stays false.
        QuirkRegistry.QUIRKS.quirks.add(new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk());
        assertEquals(Arrays.asList("Uninitialized", "Configured"), run16(quirky, 1, null));
        assertFalse(quirky.flushedAfterStop);
    }

    @Test
    public void case17_observerRegisteredAndSentTheCurrentState() {
        BufferInput input = new BufferInput();
        input.state = BufferProviderState.ACTIVE;
        List<Object> got = new ArrayList<>();
        List<Runnable> posted = new ArrayList<>();
        java.util.concurrent.Executor queue = posted::add;
        StateObserver observer = got::add;
        // Registering stores the observer with its executor and posts the current state through
        // that executor, so nothing arrives until the posted runnable runs.
        run(input, observer, queue, 17);
        assertSame(queue, input.observers.get(observer));
        assertTrue(got.isEmpty());
        posted.get(0).run();
        assertEquals(Arrays.asList(BufferProviderState.ACTIVE), got);
        java.util.concurrent.Executor direct = Runnable::run;
        // Registering the same observer again replaces its executor rather than adding an entry.
        run(input, observer, direct, 17);
        assertEquals(1, input.observers.size());
        assertSame(direct, input.observers.get(observer));
        try {
            // A null observer throws NullPointerException and adds no entry.
            run(input, null, direct, 17);
            fail();
        } catch (NullPointerException expected) {
        }
        assertEquals(1, input.observers.size());
    }

    @Test
    public void case18_callbackDroppedInStateEightAndRejectionSwallowed() {
        CodecEncoder enc = new CodecEncoder("enc", new Object(), new MediaCodecHandle());
        List<String> got = new ArrayList<>();
        EncodeListener listener = new EncodeListener() {
            public void onEncodeError(EncodeError error) { got.add("error"); }
            public void onEncodeStop() { got.add("stop"); }
        };
        EncoderCallbackRelay relay = new EncoderCallbackRelay(enc);
        // The first run, in the encoder's starting state, delivers onEncodeStop through the direct
        // executor.
        run(relay, (java.util.concurrent.Executor) Runnable::run, listener, 18);
        enc.state = 8;
        // In state 8 the listener is not called, which is why got holds a single "stop".
        run(relay, (java.util.concurrent.Executor) Runnable::run, listener, 18);
        assertEquals(Arrays.asList("stop"), got);
        enc.state = 1;
        // An executor that rejects the task lets run return normally with nothing delivered.
        run(relay, (java.util.concurrent.Executor) r -> { throw new RejectedExecutionException(); }, listener, 18);
        assertEquals(1, got.size());
    }

    @Test
    public void case27_serviceAddedSentWithTheChannelSuffix() {
        List<Object> sent = new ArrayList<>();
        MessageCodecHandle codec = new MessageCodecHandle();
        messaging.BinaryMessengerHandle messenger = (channel, message, reply) -> {
            sent.add(channel);
            sent.add(codec.decodeMessage(message));
        };
        UUID uuid = UUID.randomUUID();
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The suffix "a" is appended to the channel name after a dot, while an empty suffix leaves
        // the name bare; each message decodes to the service UUID string and the error text.
        run(new PeripheralManager(new PeripheralCallbackApi(messenger, "a")), service, "err", 27);
        run(new PeripheralManager(new PeripheralCallbackApi(messenger, "")), service, "x", 27);
        String name = "dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.onServiceAdded";
        assertEquals(Arrays.asList(name + ".a", Arrays.asList(uuid.toString(), "err"), name, Arrays.asList(uuid.toString(), "x")), sent);
    }

    @Test
    public void default_waitingGattClosedAndListenerToldOnce() {
        CentralManager central = new CentralManager();
        List<Object> told = new ArrayList<>();
        central.connectionListener = (id, connected, error, callback) -> { told.add(id); told.add(connected); };
        String addr = "00:11:22:33:44:55";
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(addr));
        BluetoothGatt notWaiting = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(addr));
        central.pendingDisconnects.add(gatt);
        // A gatt waiting in pendingDisconnects is closed and the listener told that the address
        // disconnected; repeating the call, or passing a gatt that is not waiting, tells the
        // listener nothing more.
        run(central, gatt, addr, 28);
        run(central, gatt, addr, 28);
        run(central, notWaiting, addr, 28);
        assertTrue(shadowOf(gatt).isClosed());
        assertFalse(shadowOf(notWaiting).isClosed());
        assertEquals(Arrays.asList(addr, false), told);

        BluetoothGatt handled = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(addr));
        central.pendingDisconnects.add(handled);
        // With the address already in ConnectionRegistry.handled, the waiting gatt is still
        // closed, but the listener is not told again.
        ConnectionRegistry.handled.add(addr);
        run(central, handled, addr, 28);
        assertTrue(shadowOf(handled).isClosed());
        assertEquals(2, told.size());
    }
}
