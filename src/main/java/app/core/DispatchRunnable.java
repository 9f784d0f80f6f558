/*
 * Runs one small deferred action chosen by taskId, taking its inputs from three stored objects
 * that run() casts to the types the chosen case expects. The cases cover result and error
 * delivery, surface processor renderer setup, emoji font loading, BLE scan filtering, recorder
 * encoder-session configuration, audio source and audio track handling, codec encoder stop and
 * restart, VPN engine start, remote peer updates, renderer helpers, and BLE peripheral and central
 * notifications. Each instance captures its arguments when it is built, so run() acts on the
 * values captured then. If taskId and the stored objects don't match, run() fails with a
 * ClassCastException.
 */
package app.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.util.Range;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import io.obnetro.gomobile.android.Client;
import io.obnetro.gomobile.android.PlatformFiles;

import app.ble.board.BoardConnector;
import app.ble.board.BoardUuids;

import androidx.core.util.Preconditions;

import kotlin.Lazy;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.EventCollector;

import app.camera.CameraLog;
import app.camera.CodecProvider;
import app.camera.FontConfigFactory;
import app.camera.FutureAdapter;
import app.camera.LoaderCallback;
import app.camera.ThreadChecks;

import async.AsyncResult;

import audio.AudioInput;
import audio.AudioSourceWrapper;
import audio.AudioStreamHandle;
import audio.IndexedTask;
import audio.StreamRecordingCallback;

import audiosink.AudioTrackReleaser;


import buffer.BufferProviderState;

import callbacks.AudioSourceCallback;

import capture.CameraRequest;

import codec.EncoderProvider;


import common.MessageChannel;
import common.ResultCallback;

import compat.AudioRecordHelper;

import concurrent.AdapterFuture;
import concurrent.FutureCompleter;

import dualprocessing.DualSurfaceProcessorImpl;

import emoji.FontConfig;
import emoji.FontLoadCallback;
import emoji.FontLoader;

import emojiload.BackgroundFontLoader;

import encoder.BufferInput;
import encoder.CallbackTask;
import encoder.CodecEncoder;
import encoder.DataSpaceInfo;
import encoder.EncodeError;
import encoder.EncodeListener;
import encoder.EncoderCallbackRelay;
import encoder.EncoderSettings;
import encoder.SurfaceFeed;

import function.SettingsSupplier;

import futures.FailedResult;
import futures.FutureUtils;

import immutable.FrozenArrayList;
import immutable.FrozenList;
import immutable.ListBuilder;

import interop.RequestConverter;


import media.AudioSinkListener;
import media.EncoderSettingsBuilder;

import messaging.BinaryMessengerHandle;
import messaging.MessageCodecHandle;

import mime.DefaultSettingsSupplier;
import mime.MimeInfo;
import mime.MimeResolver;

import mx.solralin.movil.obnetro.SolralinVpnService;

import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

import playback.PeriodInfo;
import playback.PlayerApi;

import player.PlaybackEvents;
import player.PlayerImpl;

import processing.OutputSurface;
import processing.SurfaceProcessorImpl;

import profile.ProfileSettingsSupplier;

import quirks.QuirkRegistry;

import recording.AudioStreamCallback;
import recording.ConfigureCallback;
import recording.EncoderSession;
import recording.MediaSpecData;
import recording.PostedTask;
import recording.RecorderImpl;
import recording.RecorderSurfaceTask;
import recording.SessionCallback;
import recording.SessionFutureResolver;
import recording.SurfaceUpdateListener;
import recording.VideoSettings;

import remote.RemoteConnection;
import remote.RemoteEntry;
import remote.RemoteHandle;
import remote.RemotePeer;
import remote.RemoteRegistry;
import remote.RemoteTask;
import remote.RemoteWriter;

import replies.ReplyHandler;

import results.CaptureResultInfo;

import sequential.SerialExecutor;

import source.PeriodId;

import support.CaptureFailureInfo;
import support.ConfigureResolver;

import surface.DynamicRangeSpec;
import surface.Enums;
import surface.SurfaceRequestImpl;

import tracking.PeriodQueueTracker;

import universalble.BleLog;
import universalble.BleLogState;
import universalble.CentralManager;
import universalble.ConnectionListener;
import universalble.ConnectionRegistry;
import universalble.PeripheralCallbackApi;
import universalble.PeripheralManager;

import unnamed.StateNames;

/**
 * Runs one of several small tasks; {@code taskId} selects the task and the three
 * objects hold its arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 27 each have their own case, and any other
     * value runs the default case, which handles a GATT that never reported a disconnect.
     */
    public final int taskId;
    /**
     * Generic argument slots whose type and meaning depend on taskId. Constructors must fill them
     * in the order the matching case casts them.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Builds a capture-notification task for case 25 (completed) or case 26 (failed). The
     * converter is not stored, because those cases call RequestConverter.convert statically.
     */
    public DispatchRunnable(CaptureNotifier notifier, RequestConverter converter, CameraRequest request, Object payload, int taskId) {
        this.taskId = taskId;
        this.primary = notifier;
        this.secondary = request;
        this.tertiary = payload;
    }

    /**
     * General constructor: the caller picks taskId and must pass objects in the order and types
     * that the case casts them to.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.taskId = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Fixes taskId to 4, so run() initializes this processor's renderer with the dynamic range and
     * then resolves the completer.
     */
    public DispatchRunnable(SurfaceProcessorImpl processor, DynamicRangeSpec dynamicRange, FutureCompleter completer) {
        this.taskId = 4;
        Map<Object, Object> emptyMap = Collections.emptyMap();
        this.primary = processor;
        this.secondary = dynamicRange;
        this.tertiary = completer;
    }

    /**
     * Fixes taskId to 7, the dual-processor counterpart of the constructor above.
     */
    public DispatchRunnable(DualSurfaceProcessorImpl processor, DynamicRangeSpec dynamicRange, FutureCompleter completer) {
        this.taskId = 7;
        Map<Object, Object> emptyMap = Collections.emptyMap();
        this.primary = processor;
        this.secondary = dynamicRange;
        this.tertiary = completer;
    }

    /**
     * Fixes taskId to 15. The throwable goes into primary, the listener into secondary and the
     * message into tertiary, matching the casts in case 15; the int argument is not stored.
     */
    public DispatchRunnable(EncodeListener listener, int i, String str, Throwable th) {
        this.taskId = 15;
        this.secondary = listener;
        this.tertiary = str;
        this.primary = th;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            // Delivers either an error or a result. A non-null throwable takes precedence, so the
            // list reaches onResult only when no error was captured.
            case 0:
                Throwable th = (Throwable) this.primary;
                ResultDelivery delivery = (ResultDelivery) this.secondary;
                List list = (List) this.tertiary;
                if (th != null) {
                    delivery.callback.onError(th);
                    break;
                } else {
                    delivery.callback.onResult(list);
                    break;
                }
            case 1:
                ArrayList arrayList = (ArrayList) this.primary;
                androidx.lifecycle.y_2 lifecycleObserver = (androidx.lifecycle.y_2) this.secondary;
                String str2 = (String) this.tertiary;
                try {
                    // Linear search for the first entry whose tag equals the string;
                    // Objects.equals lets a null tag match a null string. With no match, or a
                    // match without live data, nothing happens.
                    TaggedEntry found = null;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        TaggedEntry entry = (TaggedEntry) arrayList.get(i);
                        if (Objects.equals(entry.getTag(), str2)) {
                            found = entry;
                            break;
                        }
                    }
                    if (found != null) {
                        androidx.lifecycle.x_2 liveData = found.getLiveData();
                        if (liveData != null) {
                            liveData.i(lifecycleObserver);
                        }
                    }
                    break;
                } catch (IllegalArgumentException unused) {
                    return;
                }
            case 2:
                BackgroundFontLoader fontLoaderTask = (BackgroundFontLoader) this.primary;
                LoaderCallback loaderCallback = (LoaderCallback) this.secondary;
                ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor) this.tertiary;
                try {
                    // A null configuration is turned into an exception, so a device without a font
                    // provider takes the same failure path as any other error.
                    FontConfig fontConfig = FontConfigFactory.create(fontLoaderTask.context);
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) fontConfig.loader;
                    // Hands loadExecutor to the loader under the loader's lock before load is
                    // started. The same executor is also wrapped in the load callback.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = loadExecutor;
                    }
                    fontConfig.loader.load(new FontLoadCallback(loaderCallback, loadExecutor));
                } catch (Throwable e) {
                    loaderCallback.onFailed(e);
                    loadExecutor.shutdown();
                }
                break;
            case 3:
                BoardConnector scanner = (BoardConnector) this.primary;
                BluetoothDevice device = (BluetoothDevice) this.secondary;
                ScanResult scanResult = (ScanResult) this.tertiary;
                // Once the scanner has finished, results are ignored. Otherwise, seen.add returns
                // false for an address already handled, so each device address is evaluated at
                // most once.
                boolean stopped = scanner.finished;
                ArrayDeque queue = scanner.pendingDevices;
                if (!stopped) {
                    Set seen = scanner.seenDevices;
                    String address = device.getAddress();
                    if (seen.add(address)) {
                        String deviceName = null;
                        ScanRecord scanRecord = scanResult.getScanRecord();
                        if (scanRecord != null) {
                            deviceName = scanRecord.getDeviceName();
                        }
                        UUID serviceUuid = BoardUuids.serviceUuid;
                        // Example: a door uid of "A1B2" gives the expected name "G-A1B2", while a
                        // uid of 40 characters gives a 42-character name that is compared using
                        // only its first 29.
                        String fullName = "G-".concat(scanner.door.uid);
                        int length = fullName.length();
                        // The expected name is cut to at most 29 characters.
                        String expectedName = fullName.substring(0, 29 > length ? length : 29);
                        // An exact name match puts the device at the front of the queue, stops
                        // scanning and starts connecting. A device with a null or empty name,
                        // including one without a scan record, is queued at the back. A device
                        // with any other name is not queued but stays in the seen set, so it is
                        // skipped from then on.
                        if (Objects.equals(deviceName, expectedName)) {
                            queue.addFirst(device);
                            scanner.stopScan();
                            scanner.connectNext();
                        } else if (deviceName == null || deviceName.length() == 0) {
                            queue.addLast(device);
                        }
                    }
                }
                break;
            // Initializes the renderer with the dynamic range and resolves the completer with
            // null. A RuntimeException from init fails the completer instead of propagating out of
            // run().
            case 4:
                SurfaceProcessorImpl processor = (SurfaceProcessorImpl) this.primary;
                DynamicRangeSpec dynamicRange = (DynamicRangeSpec) this.secondary;
                Map map = (Map) Collections.emptyMap();
                FutureCompleter completer = (FutureCompleter) this.tertiary;
                try {
                    processor.renderer.init(dynamicRange);
                    completer.set(null);
                    break;
                } catch (RuntimeException e) {
                    completer.setException(e);
                    break;
                }
            // Exactly one of the two runnables runs: the first if the processor is already
            // released, otherwise the second.
            case 5:
                SurfaceProcessorImpl processor2 = (SurfaceProcessorImpl) this.primary;
                Runnable runnable = (Runnable) this.secondary;
                Runnable runnable2 = (Runnable) this.tertiary;
                if (processor2.released) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
                break;
            case 6:
                ((MessageChannel) this.primary).handleOutput((OutputSurface) this.secondary, (Map.Entry) this.tertiary);
                break;
            // Same as case 4, but for the dual processor's renderer.
            case 7:
                DualSurfaceProcessorImpl dualProcessor = (DualSurfaceProcessorImpl) this.primary;
                DynamicRangeSpec dynamicRange2 = (DynamicRangeSpec) this.secondary;
                Map map2 = (Map) Collections.emptyMap();
                FutureCompleter completer2 = (FutureCompleter) this.tertiary;
                try {
                    dualProcessor.renderer.init(dynamicRange2);
                    completer2.set(null);
                    break;
                } catch (RuntimeException e3) {
                    completer2.setException(e3);
                    break;
                }
            // Same choice as case 5, based on the dual processor's released flag.
            case 8:
                DualSurfaceProcessorImpl dualProcessor2 = (DualSurfaceProcessorImpl) this.primary;
                Runnable runnable3 = (Runnable) this.secondary;
                Runnable runnable4 = (Runnable) this.tertiary;
                if (dualProcessor2.released) {
                    runnable3.run();
                } else {
                    runnable4.run();
                }
                break;
            case 9:
                PlaybackEvents playbackEvents = (PlaybackEvents) this.primary;
                ListBuilder periodListBuilder = (ListBuilder) this.secondary;
                PeriodId readingPeriod = (PeriodId) this.tertiary;
                EventCollector collector = playbackEvents.eventCollector;
                // Builds the period list once and installs an immutable copy as the tracker's
                // queue.
                FrozenArrayList periodList = periodListBuilder.build();
                PeriodQueueTracker tracker = collector.queueTracker;
                PlayerApi player = collector.player;
                // The getClass() calls serve as null checks, so a missing player or tracker throws
                // before any tracker state changes.
                player.getClass();
                tracker.getClass();
                tracker.queue = FrozenList.copyOf(periodList);
                // The first period becomes the playing one and the given period the reading one.
                // With an empty list, both keep their earlier values.
                if (!periodList.isEmpty()) {
                    tracker.playingPeriodId = (PeriodId) periodList.get(0);
                    readingPeriod.getClass();
                    tracker.readingPeriodId = readingPeriod;
                }
                // The current period is resolved only when none is set yet, using the new queue,
                // the playing period and the stored period info. The timeline is refreshed from
                // the player in every case.
                if (((PeriodId) tracker.currentPeriodId) == null) {
                    tracker.currentPeriodId = PeriodQueueTracker.resolveCurrent(player, (FrozenList) tracker.queue, (PeriodId) tracker.playingPeriodId, (PeriodInfo) tracker.period);
                }
                tracker.updateTimeline(((PlayerImpl) player).getCurrentTimeline());
                break;
            case 10:
                RecorderSurfaceTask surfaceTask = (RecorderSurfaceTask) this.primary;
                SurfaceRequestImpl surfaceRequest = (SurfaceRequestImpl) this.secondary;
                InputTimebase timebase = (InputTimebase) this.tertiary;
                // A request whose future is already done has been serviced and is ignored.
                boolean ignoreRequest = surfaceRequest.completerHolder.future.isDone();
                if (!ignoreRequest) {
                    EncoderSession currentSession = surfaceTask.recorder.encoderSession;
                    // Session state ordinals 1 and 3 ignore the request only when the current
                    // session already holds this same request and the recorder has no persistent
                    // recording. Ordinals 0, 2 and 4 accept the request, and any other ordinal
                    // throws.
                    int sessionState = Enums.ordinal(currentSession.state);
                    if (sessionState == 1 || sessionState == 3) {
                        ignoreRequest = currentSession.surfaceRequest == surfaceRequest && !surfaceTask.recorder.hasPersistentRecording();
                    } else if (sessionState != 0 && sessionState != 2 && sessionState != 4) {
                        throw new IllegalStateException("State " + StateNames.nameOf(currentSession.state) + " is not handled");
                    }
                }
                if (ignoreRequest) {
                    CameraLog.warn("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.completerHolder.future.isDone() + " VideoEncoderSession: " + surfaceTask.recorder.encoderSession + " has been configured with a persistent in-progress recording.");
                    break;
                }
                // A new session is built on the recorder's encoder provider and executors. It
                // replaces the current session further down, whether or not its configuration
                // later succeeds.
                RecorderImpl recorder = surfaceTask.recorder;
                EncoderProvider encoderProvider = recorder.encoderProvider;
                SerialExecutor serialExecutor = recorder.serialExecutor;
                Executor recorderExecutor = recorder.executor;
                EncoderSession session = new EncoderSession(encoderProvider, serialExecutor, recorderExecutor);
                MediaSpecData mediaSpec = (MediaSpecData) RecorderImpl.requireValue(surfaceTask.recorder.mediaSpecSource);
                DynamicRangeSpec requestRange = surfaceRequest.dynamicRange;
                // The MIME type, and possibly a profile, are resolved from the request's dynamic
                // range, the recorder's media spec and its encoder profiles.
                MimeInfo mimeInfo = MimeResolver.resolveVideoMime(requestRange, mediaSpec, surfaceTask.recorder.encoderProfiles);
                VideoSettings videoSettings = mediaSpec.videoSettings;
                Size surfaceSize = surfaceRequest.resolution;
                Range frameRateRange = surfaceRequest.frameRateRange;
                ProfileSpec videoProfile = mimeInfo.profile;
                SettingsSupplier settingsSupplier;
                // A resolved profile selects the profile-based supplier, filled field by field.
                // Without a profile, the default supplier is built from the same inputs minus the
                // profile.
                if (videoProfile != null) {
                    String mimeType = mimeInfo.mimeType;
                    ProfileSettingsSupplier profileSupplier = new ProfileSettingsSupplier(0);
                    settingsSupplier = profileSupplier;
                    profileSupplier.mimeType = mimeType;
                    profileSupplier.inputTimebase = timebase;
                    profileSupplier.videoSettings = videoSettings;
                    profileSupplier.surfaceSize = surfaceSize;
                    profileSupplier.videoProfile = videoProfile;
                    profileSupplier.dynamicRange = requestRange;
                    profileSupplier.frameRateRange = frameRateRange;
                } else {
                    Object defaults = DefaultSettingsSupplier.defaults;
                    String mimeType2 = mimeInfo.mimeType;
                    settingsSupplier = new DefaultSettingsSupplier(mimeType2, timebase, videoSettings, surfaceSize, requestRange, frameRateRange);
                }
                EncoderSettings encoderSettings = (EncoderSettings) settingsSupplier.get();
                boolean dataSpaceWorkaround = surfaceTask.recorder.dataSpaceWorkaround;
                // The settings are rebuilt only when all three conditions hold: the data space is
                // unspecified, the recorder's workaround flag is set, and the default-data-space
                // quirk is registered. Otherwise they are used as they are.
                if (Objects.equals(encoderSettings.dataSpace, DataSpaceInfo.UNSPECIFIED)) {
                    MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk) QuirkRegistry.QUIRKS.get(MediaCodecDefaultDataSpaceQuirk.class);
                    if (dataSpaceWorkaround && quirk != null) {
                        DataSpaceInfo fallbackSpace = DataSpaceInfo.BT709;
                        EncoderSettingsBuilder builder = new EncoderSettingsBuilder();
                        builder.mimeType = encoderSettings.mimeType;
                        builder.profile = encoderSettings.profile;
                        builder.inputTimebase = encoderSettings.inputTimebase;
                        builder.resolution = encoderSettings.resolution;
                        builder.colorFormat = encoderSettings.colorFormat;
                        builder.dataSpace = encoderSettings.dataSpace;
                        builder.frameRate = encoderSettings.frameRate;
                        builder.captureFrameRate = encoderSettings.captureFrameRate;
                        builder.iFrameInterval = encoderSettings.iFrameInterval;
                        builder.bitrate = encoderSettings.bitrate;
                        // Overrides the copied data space with BT709; every other field keeps the
                        // value from the original settings.
                        builder.dataSpace = fallbackSpace;
                        encoderSettings = builder.build();
                    }
                }
                // The chosen settings are stored on the recorder before the session is configured.
                surfaceTask.recorder.encoderSettings = encoderSettings;
                AsyncResult configured;
                // configure is allowed only on a session at state ordinal 0. Any other state
                // yields an already-failed result instead of throwing, so the callback below still
                // runs.
                if (Enums.ordinal(session.state) != 0) {
                    IllegalStateException stateError = new IllegalStateException("configure() shouldn't be called in ".concat(StateNames.nameOf(session.state)));
                    configured = new FailedResult(stateError, 1);
                } else {
                    // Moves the session to state ordinal 2 and binds it to this request, then
                    // creates its ready, released and configure futures from resolvers that hold
                    // the session.
                    session.state = 2;
                    session.surfaceRequest = surfaceRequest;
                    CameraLog.debug("VideoEncoderSession", "Create VideoEncoderSession: " + session);
                    session.readyFuture = FutureAdapter.getFuture(new SessionFutureResolver(session, 0));
                    session.releasedFuture = FutureAdapter.getFuture(new SessionFutureResolver(session, 1));
                    AdapterFuture configureFuture = FutureAdapter.getFuture(new ConfigureResolver(session, surfaceRequest, encoderSettings));
                    // SessionCallback observes the configure outcome on the session's own
                    // executor. The recorder sees it separately through ConfigureCallback.
                    FutureUtils.addCallback(configureFuture, new SessionCallback(session, 0), session.sessionExecutor);
                    configured = FutureUtils.nonCancellable(configureFuture);
                }
                RecorderImpl owningRecorder = surfaceTask.recorder;
                // The new session becomes current before configuration finishes. ConfigureCallback
                // then handles the outcome on the recorder's serial executor.
                owningRecorder.encoderSession = session;
                FutureUtils.addCallback(configured, new ConfigureCallback(0, surfaceTask, session), owningRecorder.serialExecutor);
                break;
            case 11:
                AtomicBoolean cancelled = (AtomicBoolean) this.primary;
                SurfaceUpdateSource updateSource = (SurfaceUpdateSourceImpl) this.secondary;
                SurfaceUpdateListener updateListener = (SurfaceUpdateListener) this.tertiary;
                // Fails unless called on the main thread. The cancelled flag is set before the
                // listener is removed from both the registry entries and the pending updates.
                Preconditions.checkState(ThreadChecks.isMainThread(), "Surface update cancellation should only occur on main thread.");
                cancelled.set(true);
                ((ArrayList) updateSource.registry.entries).remove(updateListener);
                updateSource.pendingUpdates.remove(updateListener);
                break;
            case 12:
                AudioTrack audioTrack = (AudioTrack) this.primary;
                Handler handler = (Handler) this.secondary;
                AudioSinkListener sinkListener = (AudioSinkListener) this.tertiary;
                try {
                    // Flushes and then releases the track. The finally block runs even if either
                    // call throws.
                    audioTrack.flush();
                    audioTrack.release();
                    break;
                } finally {
                    // The listener's notice is posted only while the handler's looper thread is
                    // still alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new PostedTask(sinkListener, 2));
                    }
                    synchronized (AudioTrackReleaser.LOCK) {
                        // The shared release executor is shut down once the last pending release is done.
                        if (--AudioTrackReleaser.pendingReleases == 0) {
                            ExecutorService releaseExecutor = AudioTrackReleaser.releaseExecutor;
                            // getClass() checks that the executor exists before it is shut down,
                            // and the field is then cleared.
                            releaseExecutor.getClass();
                            releaseExecutor.shutdown();
                            AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
            case 13:
                AudioInput audioSource = (AudioInput) this.primary;
                Executor executor = (Executor) this.secondary;
                AudioSourceCallback sourceCallback = (AudioSourceCallback) this.tertiary;
                // The callback and its executor are installed only while the source is at state
                // ordinal 0. Ordinals 1 and 2 throw an AssertionError, and any other state leaves
                // the source unchanged.
                int sourceState = Enums.ordinal(audioSource.state);
                if (sourceState != 0) {
                    if (sourceState == 1 || sourceState == 2) {
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    }
                    break;
                } else {
                    audioSource.callbackExecutor = executor;
                    audioSource.callback = sourceCallback;
                    break;
                }
            case 14:
                AudioSourceWrapper sourceWrapper = (AudioSourceWrapper) this.primary;
                AudioStreamCallback streamCallback = (AudioStreamCallback) this.secondary;
                SerialExecutor streamExecutor = (SerialExecutor) this.tertiary;
                AudioStreamHandle stream = sourceWrapper.stream;
                // The stream must be neither started nor released when its callback and executor
                // are replaced.
                Preconditions.checkState(!stream.started.get(), "AudioStream can not be started when setCallback.");
                stream.checkNotReleased();
                stream.callback = streamCallback;
                stream.callbackExecutor = streamExecutor;
                // On API 29 and later, any previous recording callback is first unregistered from
                // the audio record. The callback is created only once and then re-registered with
                // the new executor.
                if (Build.VERSION.SDK_INT >= 29) {
                    StreamRecordingCallback previousCallback = stream.recordingCallback;
                    if (previousCallback != null) {
                        AudioRecordHelper.unregisterRecordingCallback(stream.audioRecord, previousCallback);
                    }
                    if (stream.recordingCallback == null) {
                        stream.recordingCallback = new StreamRecordingCallback(stream);
                    }
                    AudioRecordHelper.registerRecordingCallback(stream.audioRecord, streamExecutor, stream.recordingCallback);
                }
                break;
            case 15:
                ((EncodeListener) this.secondary).onEncodeError(new EncodeError((String) this.tertiary, (Throwable) this.primary));
                break;
            case 16:
                CodecEncoder codecEncoder = (CodecEncoder) this.primary;
                ArrayList arrayList2 = (ArrayList) this.secondary;
                Runnable runnable5 = (Runnable) this.tertiary;
                // Codec calls are skipped at encoder state 8, but the runnable and the state
                // handling below still run.
                if (codecEncoder.state != 8) {
                    if (!arrayList2.isEmpty()) {
                        CameraLog.debug(codecEncoder.tag, "encoded data and input buffers are returned");
                    }
                    // With surface input that is not yet stopped and no crash quirk registered,
                    // the codec is stopped or flushed according to stopInsteadOfFlush, and
                    // flushedAfterStop is set, which later skips reset(). In every other case the
                    // codec is stopped.
                    if ((codecEncoder.input instanceof SurfaceFeed) && !codecEncoder.inputStopped && QuirkRegistry.QUIRKS.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (codecEncoder.stopInsteadOfFlush) {
                            CameraLog.debug(codecEncoder.tag, "mMediaCodec.stop()");
                            codecEncoder.mediaCodec.stop();
                        } else {
                            CameraLog.debug(codecEncoder.tag, "mMediaCodec.flush()");
                            codecEncoder.mediaCodec.flush();
                        }
                        codecEncoder.flushedAfterStop = true;
                    } else {
                        CameraLog.debug(codecEncoder.tag, "mMediaCodec.stop()");
                        codecEncoder.mediaCodec.stop();
                    }
                }
                runnable5.run();
                // The state is read after the runnable, so the runnable's changes decide the
                // outcome. State 7 releases the encoder. Otherwise the encoder is reset unless it
                // was flushed, set to state 1, and restarted for 5 or 6; 6 is paused again.
                // Example: state 6 without a flush runs reset, setState(1), start and then pause.
                int encoderState = codecEncoder.state;
                if (encoderState == 7) {
                    codecEncoder.release();
                    break;
                } else {
                    if (!codecEncoder.flushedAfterStop) {
                        codecEncoder.reset();
                    }
                    codecEncoder.setState(1);
                    if (encoderState == 5 || encoderState == 6) {
                        codecEncoder.start();
                        if (encoderState == 6) {
                            codecEncoder.pause();
                        }
                    }
                    break;
                }
            case 17:
                BufferInput bufferInput = (BufferInput) this.primary;
                StateObserver stateObserver = (StateObserver) this.secondary;
                Executor observerExecutor = (Executor) this.tertiary;
                // After null checks, put stores the observer with its executor, replacing the
                // executor of an observer already present. The current buffer state is then sent
                // to the observer at once on that executor.
                Map observers = bufferInput.observers;
                stateObserver.getClass();
                observerExecutor.getClass();
                observers.put(stateObserver, observerExecutor);
                BufferProviderState providerState = bufferInput.state;
                observerExecutor.execute(new IndexedTask(9, stateObserver, providerState));
                break;
            case 18:
                EncoderCallbackRelay callbackRelay = (EncoderCallbackRelay) this.primary;
                Executor callbackExecutor = (Executor) this.secondary;
                EncodeListener encodeListener = (EncodeListener) this.tertiary;
                CodecEncoder ownerEncoder = callbackRelay.encoder;
                // At encoder state 8 nothing is posted. A null listener throws
                // NullPointerException, while a rejected execution is only logged.
                if (ownerEncoder.state != 8) {
                    try {
                        Objects.requireNonNull(encodeListener);
                        callbackExecutor.execute(new CallbackTask(encodeListener, 1));
                        break;
                    } catch (RejectedExecutionException e6) {
                        CameraLog.error(ownerEncoder.tag, "Unable to post to the supplied executor.", e6);
                        break;
                    }
                } else {
                    break;
                }
            case 19:
                Client client = (Client) this.primary;
                PlatformFiles solralinVpnService$startEngine$files$1 = (PlatformFiles) this.secondary;
                SolralinVpnService solralinVpnService = (SolralinVpnService) this.tertiary;
                // Passes the client, the platform files and the service to the service's static
                // engine-thread runner.
                SolralinVpnService.runEngineThread(client, solralinVpnService$startEngine$files$1, solralinVpnService);
                break;
            case 20:
                RemoteTask remoteTask = (RemoteTask) this.primary;
                String str3 = (String) this.secondary;
                RemoteEntry remoteEntry = (RemoteEntry) this.tertiary;
                // Records the active id on the peer. A handle from the entry is put into the
                // registry at the entry's index and marks the connection dirty. The connection is
                // refreshed either way.
                RemotePeer peer = (RemotePeer) remoteTask.owner.peer;
                RemoteConnection connection = peer.connection;
                peer.activeId = str3;
                RemoteHandle handle = remoteEntry.getHandle();
                if (handle != null) {
                    RemoteRegistry registry = connection.registry;
                    int index = remoteEntry.getIndex();
                    registry.handles.byIndex.put(index, handle);
                    connection.dirty = true;
                }
                connection.refresh();
                break;
            case 21:
                RemoteWriter writer = (RemoteWriter) this.primary;
                byte[] bArr = (byte[]) this.secondary;
                writer.getClass();
                try {
                    // Writes the bytes to the writer's stream. Any exception from the write ends
                    // the task without being rethrown.
                    writer.stream.write(bArr);
                    break;
                } catch (Exception unused2) {
                    break;
                }
            case 22:
                // Cases 22 to 24 delegate to static renderer helpers with the stored latch,
                // listener, buffer or frame.
                EglRenderer.f((EglRenderer) this.primary, (CountDownLatch) this.secondary, (EglRenderer.FrameListener) this.tertiary);
                break;
            case 23:
                EglRenderer.b((EglRenderer) this.primary, (CountDownLatch) this.secondary, (EglRenderer.RenderListener) this.tertiary);
                break;
            case 24:
                VideoFileRenderer.d((VideoFileRenderer) this.primary, (VideoFrame.I420Buffer) this.secondary, (VideoFrame) this.tertiary);
                break;
            case 25:
                ((CaptureNotifier) this.primary).notifyCompleted(RequestConverter.convert((CameraRequest) this.secondary), (CaptureResultInfo) this.tertiary);
                break;
            case 26:
                ((CaptureNotifier) this.primary).notifyFailed(RequestConverter.convert((CameraRequest) this.secondary), (CaptureFailureInfo) this.tertiary);
                break;
            case 27:
                PeripheralManager peripheralManager = (PeripheralManager) this.primary;
                BluetoothGattService bluetoothGattService = (BluetoothGattService) this.secondary;
                String str4 = (String) this.tertiary;
                PeripheralCallbackApi callbackApi = peripheralManager.callbacks;
                // Reports an added service over a message channel. The payload is the service UUID
                // string followed by the given string, and the reply goes to a ResultCallback.
                String string = bluetoothGattService.getUuid().toString();
                ResultCallback replyCallback = new ResultCallback(18);
                callbackApi.getClass();
                String str5 = callbackApi.channelSuffix;
                // A dot and the suffix are appended only when the suffix is non-empty. For
                // example, suffix "a" ends the name in "onServiceAdded.a", and an empty suffix
                // leaves it ending in "onServiceAdded".
                String channelName = "dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.onServiceAdded" + (str5.length() > 0 ? ".".concat(str5) : "");
                BinaryMessengerHandle messenger = callbackApi.messenger;
                Lazy codecHolder = PeripheralCallbackApi.codec;
                MessageCodecHandle messageCodec = CodecProvider.standardCodec();
                new MessageChannel(messenger, channelName, messageCodec, null, 12).send(CollectionsKt.listOf(new String[]{string, str4}), new ReplyHandler(replyCallback, channelName, 7));
                break;
            default:
                CentralManager centralManager = (CentralManager) this.primary;
                BluetoothGatt bluetoothGatt = (BluetoothGatt) this.secondary;
                String str6 = (String) this.tertiary;
                // Acts only if the GATT was still waiting for a disconnect. The GATT is then
                // closed, and the connection listener, if set, is told that the device is
                // disconnected unless the registry has already handled that device id.
                if (centralManager.pendingDisconnects.remove(bluetoothGatt)) {
                    BleLogState logState = BleLog.INSTANCE;
                    BleLog.log("No STATE_DISCONNECTED for " + str6 + ", closing gatt");
                    bluetoothGatt.close();
                    if (!ConnectionRegistry.isHandled(str6)) {
                        ConnectionListener connectionListener = centralManager.connectionListener;
                        if (connectionListener != null) {
                            connectionListener.onConnectionChanged(str6, false, null, new ResultCallback(19));
                            break;
                        }
                    }
                }
                break;
        }
    }
}
