/*
 * Builds the home-screen widget views for doors and a panic button and pushes them through
 * AppWidgetManager, choosing a door list, a compact panic card or a single-door card from each
 * widget's minimum size and its saved "door_<id>" preference. Rendering reads shared state: the
 * "solralin_doors_ui" preferences (panic arming time, per-widget choice), DoorStore's doors and
 * session, and StatusCache's per-uid status text and result. The update path runs from
 * updateAllWidgets to updateAppWidget, which calls setDoorTitle, updateKeyStatus, setOpenDoorClick
 * and updateWidgetContent. Other static helpers scan the base and split APK zips for native
 * library entries, match a package's signing certificate and marshal bundles into parcel bytes.
 * Instances implement several media, camera and subtitle interfaces with fixed answers, and apply
 * turns a captured image and its request into an ImagePacket.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CaptureResult;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.RemoteViews;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.ble.board.Door;
import app.ble.board.DoorStore;

import app.camera.ImageFormats;
import app.camera.StatusCache;
import app.camera.VideoCaptureUtils;

import app.core.AeState;
import app.core.AfState;
import app.core.AwbState;
import app.core.CameraCaptureResult;
import app.core.CameraTarget;
import app.core.CaptureConfig;
import app.core.ConfigOption;
import app.core.TagBundle;

import bundling.BundleConverter;

import callbacks.Callback;

import cameracore.ImageAnalysis;
import cameracore.ImageCapture;
import cameracore.ImageCaptureException;
import cameracore.ImageProxy;
import cameracore.Preview;
import cameracore.UseCase;

import camerainternal.CaptureType;
import camerainternal.ObjectSupplier;

import channels.MethodChannel;
import channels.StandardMethodCodec;

import androidx.core.util.Preconditions;

import collect.ParcelList;


import exif.ExifInterface;

import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;
import extractor.UnseekableSeekMap;

import format.FormatHolder;

import imageinfo.CaptureResultImageInfo;

import imageutil.Exif;
import imageutil.Operation;
import imageutil.TransformUtil;

import injection.Injector;

import media.Format;

import messaging.BinaryMessenger;

import nativelib.NativeLibLogger;
import nativelib.NativeLibSource;

import ogg.OggSeeker;

import packet.ImagePacket;

import processing.CallHandler;
import processing.InputPacket;
import processing.ProcessingRequest;

import quirks.DeviceQuirks;

import service.ServiceConfig;

import session.Session;

import streamsharing.StreamSharing;

import subtitle.SubtitleParser;
import subtitle.SubtitleParserFactory;

import util.ExecutorWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.RangesKt;

import mx.solralin.movil.MainActivity;
import mx.solralin.movil.R;
import mx.solralin.movil.doors.DoorsWidgetProvider;

public class DoorsWidgetHelper implements ExtractorOutput, ObjectSupplier, CameraCaptureResult, Operation, Session,
        OggSeeker, SubtitleParserFactory {
    public static DoorsWidgetHelper instance;
    // Selects which of the shared behaviours this instance stands for (see toString).
    public final int variant;

    /**
     * Variant 4 changes toString, and apply creates variant 13 instances to serve as a capture
     * result whose metadata methods return empty or unknown values.
     */
    public DoorsWidgetHelper(int variant) {
        this.variant = variant;
    }

    /**
     * Starts the app's launcher activity, or an empty Intent if the package has no launch intent.
     * Calls with an equal intent and request code 0 share one PendingIntent, which
     * FLAG_UPDATE_CURRENT refreshes in place.
     */
    public static PendingIntent getLaunchPendingIntent(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return PendingIntent.getActivity(context, 0, launchIntent == null ? new Intent() : launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Redraws every widget instance bound to DoorsWidgetProvider with one updateAppWidget call per
     * id; a null manager or id array leaves all widgets as they are.
     */
    public static void updateAllWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager != null) {
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DoorsWidgetProvider.class));
            if (appWidgetIds != null) {
                for (int appWidgetId : appWidgetIds) {
                    updateAppWidget(context, appWidgetManager, appWidgetId);
                }
            }
        }
    }

    /**
     * Sets the panic button in one of three states: logged out (tap opens the app), logged in and
     * idle (tap broadcasts ARM_PANIC to the provider), or logged in and armed (tap opens the app
     * with a panic URI and extra). Armed means the stored panic_armed_until wall-clock time is
     * still ahead; a missing value reads as 0 and so never counts as armed.
     */
    public static void updateWidgetContent(Context context, RemoteViews views, boolean loggedIn) {
        if (loggedIn) {
            // While armed, a second tap opens the app and raises the alarm.
            if (context.getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE).getLong("panic_armed_until", 0L) > System.currentTimeMillis()) {
                views.setTextViewText(R.id.panic_button, "¡Avisar!");
                views.setInt(R.id.panic_button, "setBackgroundResource", R.drawable.panic_button_armed);
                views.setTextViewText(R.id.panic_subtitle, "Toca otra vez para avisar a la central.");
                views.setViewVisibility(R.id.panic_countdown, View.VISIBLE);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The chronometer base is on the elapsed-realtime clock, so the remaining
                // wall-clock time is added to the current elapsedRealtime. Example: armed until
                // 5,000 ms from now with elapsedRealtime at 100,000 gives a base of 105,000, which
                // the countdown reaches when the arming runs out.
                views.setChronometer(R.id.panic_countdown, (context.getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE).getLong("panic_armed_until", 0L) - System.currentTimeMillis()) + elapsedRealtime, "Se desarma en %s", true);
                views.setChronometerCountDown(R.id.panic_countdown, true);
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntentForPackage == null) {
                    launchIntentForPackage = new Intent(context, MainActivity.class);
                }
                launchIntentForPackage.setAction(Intent.ACTION_MAIN);
                // Intent data is part of PendingIntent matching while extras are not, so this URI
                // keeps the panic launch from sharing and overwriting the plain launch
                // PendingIntent.
                launchIntentForPackage.setData(Uri.parse("solralin://panic/fire"));
                launchIntentForPackage.putExtra("solralin_widget_action", "panic");
                // A new task is needed because the activity is started from outside any task.
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                views.setOnClickPendingIntent(R.id.panic_button, PendingIntent.getActivity(context, 0, launchIntentForPackage, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                return;
            }
            views.setTextViewText(R.id.panic_button, context.getString(R.string.panic_tap_to_call));
            views.setInt(R.id.panic_button, "setBackgroundResource", R.drawable.panic_button);
            views.setTextViewText(R.id.panic_subtitle, "Dos toques para avisar a la central.");
            views.setViewVisibility(R.id.panic_countdown, View.GONE);
            Intent intent = new Intent(context, DoorsWidgetProvider.class);
            intent.setAction("mx.solralin.movil.doors.ARM_PANIC");
            // The URI likewise gives the arm broadcast its own PendingIntent, distinct from the
            // door OPEN broadcasts sent to the same receiver.
            intent.setData(Uri.parse("solralin://panic/arm"));
            views.setOnClickPendingIntent(R.id.panic_button, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            return;
        }
        // Logged out: the tap only opens the app, where the user can sign in first.
        views.setTextViewText(R.id.panic_button, context.getString(R.string.panic_tap_to_call));
        views.setViewVisibility(R.id.panic_countdown, View.GONE);
        views.setTextViewText(R.id.panic_subtitle, "Inicia sesión en Brisa para pedir ayuda.");
        views.setOnClickPendingIntent(R.id.panic_button, getLaunchPendingIntent(context));
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews;
        Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        // Both sizes are in dp; with no options bundle they read as 0, which leads to the small
        // layouts below.
        int minWidth = appWidgetOptions != null ? appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) : 0;
        int minHeight = appWidgetOptions != null ? appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT) : 0;
        DoorStore store = DoorStore.Companion.from(context);
        List<Door> doors = store.loadDevices();
        // A widget 100dp tall or 250dp wide gets the list layout. Example: 120x80 gets the list,
        // 200x90 gets a single-door or panic card.
        if (minHeight >= 100 || minWidth >= 250) {
            boolean hasSession = store.hasSession();
            RemoteViews listLayout = new RemoteViews(context.getPackageName(), R.layout.widget_doors);
            // Both containers are emptied first so the addView calls below start from an empty
            // list.
            listLayout.removeAllViews(R.id.door_list);
            listLayout.removeAllViews(R.id.session_line_list);
            listLayout.setOnClickPendingIntent(R.id.header, getLaunchPendingIntent(context));
            if (doors.isEmpty()) {
                listLayout.setViewVisibility(R.id.empty, View.VISIBLE);
                listLayout.setTextViewText(R.id.empty, "Abre Brisa con red para descargar las llaves.");
            } else {
                listLayout.setViewVisibility(R.id.empty, View.GONE);
                // One row per 56dp of height left after the header.
                int rowCount = RangesKt.coerceIn((minHeight - 96) / 56, 1, 8);
                // Example: a min height of 320dp gives (320-96)/56 = 4 rows. Any height under
                // 208dp, including a width-only match with height 0, is clamped up to 1 row.
                // Takes the first rowCount doors in the order loadDevices returns them. If there
                // are fewer doors than rows, all of them are shown.
                for (Door door : CollectionsKt.take(doors, rowCount)) {
                    RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_doors_row);
                    row.setTextViewText(R.id.row_name, door.name);
                    row.setTextViewText(R.id.row_button, door.actionLabel());
                    // In the list row the door's location is the subtitle whenever no status text
                    // is cached.
                    setDoorTitle(context, door, row, R.id.row_subtitle, door.location);
                    // Runs after the button label is set at the line above, so a pending state can
                    // clear that label; reversing the order would bring the label back.
                    updateKeyStatus(context, door, row, R.id.row_button, R.id.row_status);
                    setOpenDoorClick(context, row, R.id.row_button, door);
                    listLayout.addView(R.id.door_list, row);
                }
            }
            // The panic line is added under the list only when a session is stored; the list
            // layout never shows the logged-out panic state.
            if (hasSession) {
                RemoteViews sessionLine = new RemoteViews(context.getPackageName(), R.layout.widget_session_line);
                updateWidgetContent(context, sessionLine, true);
                listLayout.setViewVisibility(R.id.session_line_list, View.VISIBLE);
                listLayout.addView(R.id.session_line_list, sessionLine);
                remoteViews = listLayout;
            } else {
                listLayout.setViewVisibility(R.id.session_line_list, View.GONE);
                remoteViews = listLayout;
            }
        } else {
            // Small widgets read their saved choice; the value "__panic__" selects the compact
            // panic card, which shows the logged-out state when no session is stored.
            if ("__panic__".equals(context.getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE).getString("door_" + appWidgetId, null))) {
                boolean hasSession = store.hasSession();
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_doors_compact);
                updateWidgetContent(context, remoteViews, hasSession);
            } else {
                // Any other saved value is treated as a door uid.
                String savedUid = context.getApplicationContext().getSharedPreferences("solralin_doors_ui", Context.MODE_PRIVATE).getString("door_" + appWidgetId, null);
                Door door = null;
                for (Door next : doors) {
                    // With savedUid null this equals is false for every door, so an unset choice
                    // falls to the first loaded door below.
                    if (next.uid.equals(savedUid)) {
                        door = next;
                        break;
                    }
                }
                if (door == null) {
                    door = CollectionsKt.firstOrNull(doors);
                }
                // With no doors at all a fixed card opens the app; its subtitle tells a saved door
                // that has since disappeared apart from a phone that has no keys yet.
                if (door == null) {
                    RemoteViews doorLayout = new RemoteViews(context.getPackageName(), R.layout.widget_door);
                    doorLayout.setTextViewText(R.id.door_name, "Brisa");
                    doorLayout.setTextViewText(R.id.door_district, "");
                    doorLayout.setTextViewText(R.id.door_button, "Sin llaves");
                    doorLayout.setTextViewText(R.id.door_subtitle, savedUid != null ? "Esta puerta ya no está en el teléfono." : "Abre Brisa con red para descargar las llaves.");
                    doorLayout.setOnClickPendingIntent(R.id.door_button, getLaunchPendingIntent(context));
                    remoteViews = doorLayout;
                } else {
                    RemoteViews doorLayout = new RemoteViews(context.getPackageName(), R.layout.widget_door);
                    doorLayout.setTextViewText(R.id.door_name, door.name);
                    String location = door.location;
                    doorLayout.setTextViewText(R.id.door_district, location != null ? location : "");
                    doorLayout.setTextViewText(R.id.door_button, door.actionLabel());
                    // The single-door card shows the location in its own district field, so the
                    // subtitle falls back to empty text instead.
                    setDoorTitle(context, door, doorLayout, R.id.door_subtitle, null);
                    updateKeyStatus(context, door, doorLayout, R.id.door_button, R.id.door_status);
                    setOpenDoorClick(context, doorLayout, R.id.door_button, door);
                    remoteViews = doorLayout;
                }
            }
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Returns the base APK path first, then any split APK paths in their given order. Example: two
     * splits give a three-element array; no splits give just the base path.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splits = applicationInfo.splitSourceDirs;
        if (splits == null || splits.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] paths = new String[splits.length + 1];
        paths[0] = applicationInfo.sourceDir;
        System.arraycopy(splits, 0, paths, 1, splits.length);
        return paths;
    }

    /**
     * A door without a preferred action gets a tap that only opens the app. Otherwise the tap
     * broadcasts OPEN to the provider with the uid both in the data URI and as an extra.
     */
    public static void setOpenDoorClick(Context context, RemoteViews target, int buttonId, Door door) {
        String uid = door.uid;
        if (door.preferredAction() == null) {
            target.setOnClickPendingIntent(buttonId, getLaunchPendingIntent(context));
            return;
        }
        Intent intent = new Intent(context, DoorsWidgetProvider.class);
        intent.setAction("mx.solralin.movil.doors.OPEN");
        // The per-door URI makes each door's PendingIntent distinct; with identical intents all
        // rows would share one, and FLAG_UPDATE_CURRENT would leave every button carrying the last
        // uid written.
        intent.setData(Uri.parse("solralin://door/" + uid));
        intent.putExtra("uid", uid);
        target.setOnClickPendingIntent(buttonId, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Text is the cached status if present, else fallbackText, else empty text. Color follows the
     * cached result: true gives the ok color, false the warning color, and no result the plain
     * subtitle color.
     */
    public static void setDoorTitle(Context context, Door door, RemoteViews target, int textViewId, String fallbackText) {
        String uid = door.uid;
        String status = StatusCache.getStatus(context, uid);
        if (status == null && fallbackText == null) {
            fallbackText = "";
        } else if (status != null) {
            fallbackText = status;
        }
        target.setTextViewText(textViewId, fallbackText);
        Boolean statusOk = StatusCache.getStatusOk(context, uid);
        target.setTextColor(textViewId, context.getColor(Boolean.TRUE.equals(statusOk) ? R.color.status_open_ok : Boolean.FALSE.equals(statusOk) ? R.color.status_open_warn : R.color.status_subtitle));
    }

    /**
     * A pending door gets a cleared label; when not pending, the label and text already set by the
     * caller are left untouched.
     */
    public static void updateKeyStatus(Context context, Door door, RemoteViews target, int buttonId, int statusId) {
        String uid = door.uid;
        // A status text without a result yet means an operation is still running.
        boolean pending = StatusCache.getStatus(context, uid) != null && StatusCache.getStatusOk(context, uid) == null;
        target.setViewVisibility(statusId, pending ? View.VISIBLE : View.GONE);
        // A pending door shows its status view and the pending background.
        target.setInt(buttonId, "setBackgroundResource", pending ? R.drawable.door_button_pending : R.drawable.door_button);
        if (pending) {
            target.setTextViewText(buttonId, "");
        }
    }

    /**
     * Compares the package's one signing certificate against each candidate by equals and returns
     * the first equal one. Null signatures, a signature count other than one, or no equal
     * candidate all give null.
     */
    public static final CertData findMatchingCert(PackageInfo packageInfo, CertData... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures != null) {
            if (signatures.length != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
                return null;
            }
            ByteCertData signature = new ByteCertData(packageInfo.signatures[0].toByteArray());
            for (int i = 0; i < candidates.length; i++) {
                if (candidates[i].equals(signature)) {
                    return candidates[i];
                }
            }
        }
        return null;
    }

    public static final boolean isTrustedPackage(PackageInfo packageInfo) {
        // Play Store and Play services match every known certificate only when installed as system apps.
        boolean acceptAll;
        if (packageInfo != null && ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName))) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // An updated system install still counts.
            acceptAll = applicationInfo != null && (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        } else {
            acceptAll = true;
        }
        // True only for a non-null package with signatures whose certificate matches: against the
        // whole TrustedCerts.CERTS array when acceptAll is set, or only its first entry otherwise.
        return packageInfo != null && packageInfo.signatures != null
                && (acceptAll ? findMatchingCert(packageInfo, TrustedCerts.CERTS) : findMatchingCert(packageInfo, TrustedCerts.CERTS[0])) != null;
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed; other exceptions
     * still reach the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Converts each item to a Bundle, stores the list under key "c" and the timestamp under "d" in
     * one outer Bundle, and returns its parcel bytes.
     */
    public static byte[] marshallBundles(long timestamp, ParcelList items) {
        BundleConverter converter = new BundleConverter(2);
        ArrayList<Bundle> bundles = new ArrayList<>(items.size());
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object item = items.get(i);
            i++;
            bundles.add((Bundle) converter.apply(item));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        bundle.putLong("d", timestamp);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // The Parcel goes back to the pool after marshall; only the returned byte array outlives
        // the call.
        parcel.recycle();
        return bytes;
    }

    /**
     * Searches the APKs in getApkPaths order, and within each the ABIs in the given order, for the
     * entry lib/<abi>/<libraryName>. The first hit returns a source holding the still-open ZipFile
     * and its entry, so the caller takes over that file; an APK without a hit is closed before the
     * next one is tried. Returns null when no APK contains the library.
     */
    public static NativeLibSource findApkWithLibrary(Context context, String[] abis, String libraryName, NativeLibLogger logger) {
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        int i = 0;
        while (true) {
            ZipFile file = null;
            if (i >= length) {
                return null;
            }
            String apkPath = apkPaths[i];
            // Opening the APK is retried up to five times.
            int attempt = 0;
            // Each IOException uses up one of five attempts; after the fifth failure file stays
            // null and this APK is skipped.
            while (true) {
                int nextAttempt = attempt + 1;
                if (attempt >= 5) {
                    break;
                }
                try {
                    file = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                } catch (IOException e) {
                    attempt = nextAttempt;
                    continue;
                }
                break;
            }
            if (file != null) {
                int pass = 0;
                while (true) {
                    int nextPass = pass + 1;
                    if (pass >= 5) {
                        break;
                    }
                    for (String abi : abis) {
                        char separatorChar = File.separatorChar;
                        // Example: abi "arm64-v8a" and library "libfoo.so" give
                        // "lib/arm64-v8a/libfoo.so", since the separator is '/' on Android as in
                        // zip entry names.
                        String entryName = "lib" + separatorChar + abi + separatorChar + libraryName;
                        logger.log("Looking for %s in APK %s...", new Object[]{entryName, apkPath});
                        ZipEntry entry = file.getEntry(entryName);
                        if (entry != null) {
                            NativeLibSource source = new NativeLibSource(22, false);
                            source.zipFile = file;
                            source.entry = entry;
                            return source;
                        }
                    }
                    pass = nextPass;
                }
                // Closes the APK only when no entry matched; a match has already returned with the
                // file open.
                try {
                    file.close();
                } catch (IOException e) {
                }
            }
            i++;
        }
    }

    /**
     * Types are checked in a fixed order and the first match wins; any other use case maps to
     * UNDEFINED.
     */
    public static CaptureType toCaptureType(UseCase useCase) {
        if (useCase instanceof Preview) {
            return CaptureType.PREVIEW;
        }
        if (useCase instanceof ImageCapture) {
            return CaptureType.IMAGE_CAPTURE;
        }
        if (useCase instanceof ImageAnalysis) {
            return CaptureType.IMAGE_ANALYSIS;
        }
        if (VideoCaptureUtils.isVideoCapture(useCase)) {
            return CaptureType.VIDEO_CAPTURE;
        }
        if (useCase instanceof StreamSharing) {
            return CaptureType.STREAM_SHARING;
        }
        return CaptureType.UNDEFINED;
    }

    /**
     * Collects the ABI directory names under lib/ that hold libraryName across all APKs, merged by
     * the set; the result order is unspecified. APKs that fail to open are skipped.
     */
    public static String[] findSupportedAbis(Context context, String libraryName) {
        char separatorChar = File.separatorChar;
        // The middle group excludes the separator, so only entries exactly one level below lib/
        // match. Example: "lib/x86_64/libfoo.so" yields "x86_64", while "lib/a/b/libfoo.so" does
        // not match.
        Pattern pattern = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryName);
        HashSet<String> abis = new HashSet<>();
        for (String apkPath : getApkPaths(context)) {
            ZipFile file;
            try {
                file = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }
            try {
                Enumeration<? extends ZipEntry> entries = file.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = pattern.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        abis.add(matcher.group(1));
                    }
                }
            } finally {
                // Each opened APK is closed even if reading its entries throws.
                closeQuietly(file);
            }
        }
        return abis.toArray(new String[abis.size()]);
    }

    public boolean isValid(CharSequence sequence) {
        return false;
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    /**
     * Together with the other metadata methods, answers as a capture result with no data: empty
     * tags, unknown AE, AF and AWB states, timestamp -1 and a null CaptureResult.
     */
    @Override
    public TagBundle getTagBundle() {
        return TagBundle.EMPTY;
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public void close() {
    }

    @Override
    public long getTimestamp() {
        return -1L;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean accepts(CameraTarget target) {
        return false;
    }

    /**
     * Paired with supportsFormat returning false for every format.
     */
    @Override
    public SubtitleParser create(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    /**
     * Each call builds a new single-thread executor inside a new wrapper, so separate calls do not
     * share a thread.
     */
    @Override
    public Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 2);
    }

    @Override
    public boolean supportsFormat(Format format) {
        return false;
    }

    @Override
    public long read(ExtractorInput input) {
        return -1L;
    }

    @Override
    public AfState getAfState() {
        return AfState.UNKNOWN;
    }

    @Override
    public void setLabel(String label) {
    }

    /**
     * Reports the stream as unseekable.
     */
    @Override
    public SeekMap createSeekMap() {
        return new UnseekableSeekMap(-9223372036854775807L);
    }

    @Override
    public AeState getAeState() {
        return AeState.UNKNOWN;
    }

    @Override
    public int getCueReplacementBehavior(Format format) {
        return 1;
    }

    @Override
    public void startSeek(long position) {
    }

    /**
     * Turns an InputPacket into an ImagePacket. When the rotation quirk is absent and the image is
     * JPEG, size, crop and transform are rotated by the gap between requested and EXIF rotation;
     * in every other case the request's crop, rotation and transform pass through with the
     * original size.
     */
    public Object apply(Object input) throws ImageCaptureException {
        InputPacket inputPacket = (InputPacket) input;
        ImageProxy image = inputPacket.image;
        ProcessingRequest request = inputPacket.request;
        Exif exif;
        if (ImageFormats.isJpegFormat(image.getFormat())) {
            try {
                FormatHolder dateFormat = Exif.DATE_FORMAT;
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                buffer.rewind();
                // The array is sized by capacity after the rewind, so the whole buffer is copied
                // regardless of its prior position.
                byte[] bytes = new byte[buffer.capacity()];
                buffer.get(bytes);
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                exif = new Exif(new ExifInterface(stream));
                // Rewinds again so later readers of plane 0 see the data from the start.
                image.getPlanes()[0].getBuffer().rewind();
            } catch (IOException e) {
                // Any EXIF read failure surfaces as an ImageCaptureException with the IOException
                // as cause.
                throw new ImageCaptureException("Failed to extract EXIF data.", 1, e);
            }
        } else {
            exif = null;
        }
        if (DeviceQuirks.QUIRKS.get(ImageCaptureRotationOptionQuirk.class) != null) {
            ConfigOption rotationOption = CaptureConfig.OPTION_ROTATION;
        } else if (ImageFormats.isJpegFormat(image.getFormat())) {
            // Rotate size, crop rect and transform by the difference between requested and EXIF rotation.
            Preconditions.checkNotNull(exif, "JPEG image must have exif.");
            Size size = new Size(image.getWidth(), image.getHeight());
            // Example: requested 90 with EXIF 0 gives 90, so a 4000x3000 image becomes 3000x4000;
            // requested 90 with EXIF 90 gives 0 and keeps the size. A negative gap such as 0 - 90
            // is brought into range by within360 before the 90/270 test.
            int rotation = request.rotationDegrees - exif.getRotation();
            Size rotatedSize;
            if (TransformUtil.is90or270(TransformUtil.within360(rotation))) {
                rotatedSize = new Size(size.getHeight(), size.getWidth());
            } else {
                rotatedSize = size;
            }
            // Maps the original image rectangle onto the rotated one. The crop rect goes through
            // this matrix, is sorted because rotation can swap its left/right or top/bottom edges,
            // and is rounded to whole pixels.
            Matrix matrix = TransformUtil.getRectToRect(new RectF(0.0F, 0.0F, size.getWidth(), size.getHeight()),
                    new RectF(0.0F, 0.0F, rotatedSize.getWidth(), rotatedSize.getHeight()), rotation, false);
            Rect cropRect = request.cropRect;
            RectF mappedCrop = new RectF(cropRect);
            matrix.mapRect(mappedCrop);
            mappedCrop.sort();
            Rect rect = new Rect();
            mappedCrop.round(rect);
            // The packet carries the EXIF rotation, while the gap to the requested rotation is
            // already applied to size, crop and transform, so the two add up to the requested
            // rotation.
            int exifRotation = exif.getRotation();
            Matrix sensorToBuffer = request.sensorToBufferTransform;
            Matrix transform = new Matrix(sensorToBuffer);
            // postConcat applies the rotation after the sensor-to-buffer transform, so the result
            // maps sensor coordinates into the rotated buffer.
            transform.postConcat(matrix);
            // Images without CaptureResultImageInfo get a variant 13 instance, whose metadata
            // methods return empty or unknown values.
            CameraCaptureResult captureResult = image.getImageInfo() instanceof CaptureResultImageInfo ? ((CaptureResultImageInfo) image.getImageInfo()).captureResult : new DoorsWidgetHelper(13);
            image.getFormat();
            return new ImagePacket(image, exif, image.getFormat(), rotatedSize, rect, exifRotation, transform, captureResult);
        }
        Rect cropRect = request.cropRect;
        int rotationDegrees = request.rotationDegrees;
        Matrix sensorToBuffer = request.sensorToBufferTransform;
        CameraCaptureResult captureResult = image.getImageInfo() instanceof CaptureResultImageInfo ? ((CaptureResultImageInfo) image.getImageInfo()).captureResult : new DoorsWidgetHelper(13);
        Size size = new Size(image.getWidth(), image.getHeight());
        // A JPEG reaching this branch because of the quirk still needs its parsed EXIF.
        if (ImageFormats.isJpegFormat(image.getFormat())) {
            Preconditions.checkNotNull(exif, "JPEG image must have Exif.");
        }
        return new ImagePacket(image, exif, image.getFormat(), size, cropRect, rotationDegrees, sensorToBuffer, captureResult);
    }

    @Override
    public CaptureResult getCaptureResult() {
        return null;
    }

    @Override
    public AwbState getAwbState() {
        return AwbState.UNKNOWN;
    }

    /**
     * Only variant 4 has a fixed text; every other variant uses Object's default.
     */
    @Override
    public String toString() {
        switch (variant) {
            case 4:
                return "Metadata{mIsReversedHorizontal=false, mIsReversedVertical=false, mLocation=null}";
            default:
                return super.toString();
        }
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    /**
     * The arguments are not kept; only the variant is set.
     */
    public DoorsWidgetHelper(CoroutineContext.Element element, Callback callback) {
        variant = 3;
    }

    public DoorsWidgetHelper(ServiceConfig config) {
        variant = 23;
        new CopyOnWriteArrayList<>();
    }

    /**
     * Registers a call handler built around this instance on the messenger's
     * "flutter/deferredcomponent" channel before the constructor returns.
     */
    public DoorsWidgetHelper(BinaryMessenger messenger) {
        variant = 26;
        CallHandler handler = new CallHandler(this, 17);
        new MethodChannel(messenger, "flutter/deferredcomponent", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
        Injector.instance();
        new HashMap<>();
    }
}
