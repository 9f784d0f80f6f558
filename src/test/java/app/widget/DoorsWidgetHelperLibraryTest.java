/*
 * Exercises DoorsWidgetHelper under Robolectric across several areas. It finds a native library
 * inside the base and split APKs by ABI, matches package signatures against a replaceable
 * certificate table, and marshals bundles into a parcel. It also maps use cases to capture types,
 * rotates JPEG capture packets, and checks the neutral values its interface methods return. The
 * APK inputs are real zip files written to a per-test temporary folder. Tests that change shared
 * static state (TrustedCerts.CERTS, DeviceQuirks.QUIRKS) put it back in a finally block, so later
 * tests see the original values.
 */
package app.widget;

import static app.widget.DoorsWidgetHelper.*;
import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.os.*;
import android.util.Size;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import bundling.BundleConverter;
import camerainternal.CaptureType;
import cameracore.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.zip.*;
import nativelib.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import packet.ImagePacket;
import processing.*;
import quirks.DeviceQuirks;

@RunWith(RobolectricTestRunner.class)
public class DoorsWidgetHelperLibraryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a context whose application info names the first path as the base APK and the rest as
     * splits. With one path the split array is empty, since copyOfRange(paths, 1, 1) has length
     * zero. Only getApplicationInfo is overridden; everything else comes from the real test
     * application.
     */
    private static Context apks(String... paths) {
        ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = paths[0];
        info.splitSourceDirs = Arrays.copyOfRange(paths, 1, paths.length);
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public ApplicationInfo getApplicationInfo() { return info; }
        };
    }

    /**
     * Writes a zip of empty entries with the given names and returns its path. The lookups under
     * test only look at entry names, so no content is needed.
     */
    private String zip(String name, String... entries) throws IOException {
        File file = tmp.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) { out.putNextEntry(new ZipEntry(entry)); out.closeEntry(); }
        }
        return file.getPath();
    }

    /**
     * Looks up libfoo.so, trying the ABIs in the order given.
     */
    private static NativeLibSource find(Context context, String... abis) {
        return findApkWithLibrary(context, abis, "libfoo.so", new NativeLibLogger());
    }

    @Test
    public void findsLibrariesInTheApksByAbi() throws IOException {
        // With a single path the result holds only that path, so an empty split array adds
        // nothing.
        assertArrayEquals(new String[]{"b"}, getApkPaths(apks("b")));
        // In lib/mips, libfoo.so sits one level deeper under sub, and the only direct entry is
        // libbar.so. So mips is not expected among the supported ABIs.
        String base = zip("base.apk", "lib/x86/libfoo.so", "lib/arm64-v8a/libfoo.so", "lib/mips/sub/libfoo.so", "lib/mips/libbar.so");
        // missing.apk is never created, so every lookup must get past a path that cannot be
        // opened.
        String missing = tmp.getRoot() + "/missing.apk", split = zip("split.apk", "lib/x86_64/libfoo.so");
        Context context = apks(base, missing, split);
        // Paths come back with the base first, then the splits in order, including the missing
        // one.
        assertArrayEquals(new String[]{base, missing, split}, getApkPaths(context));
        // The check compares sets, so ABI order and ABIs found in more than one APK are not
        // tested.
        assertEquals(new HashSet<>(Arrays.asList("x86", "arm64-v8a", "x86_64")),
                new HashSet<>(Arrays.asList(findSupportedAbis(context, "libfoo.so"))));
        // x86_64 is preferred but exists only in the split, yet the base's x86 entry is expected.
        // So APKs are searched in order, and each is checked against the whole ABI list before the
        // next is tried.
        NativeLibSource source = find(context, "x86_64", "x86");
        assertEquals(base, source.zipFile.getName());
        assertEquals("lib/x86/libfoo.so", source.entry.getName());
        // With x86_64 alone the base has no match, so the search passes the missing file and
        // reaches the split.
        assertEquals(split, find(context, "x86_64").zipFile.getName());
        assertNull(find(context, "mips"));
    }

    /**
     * Builds a package info with the given flags and one Signature per byte array, in argument
     * order.
     */
    private static PackageInfo pkg(String name, int flags, byte[]... certs) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        info.signatures = new Signature[certs.length];
        for (int i = 0; i < certs.length; i++) info.signatures[i] = new Signature(certs[i]);
        return info;
    }

    @Test
    public void trustsOneKnownSignatureAndStorePackagesOnlyAsSystemApps() {
        byte[] first = {1}, second = {2};
        // Keeps the global table so the finally block can restore it after the swap below.
        CertData[] saved = TrustedCerts.CERTS;
        TrustedCerts.CERTS = new CertData[]{new ByteCertData(first), new ByteCertData(second)};
        try {
            // A single signature equal to the second known certificate returns that exact table
            // entry.
            assertSame(TrustedCerts.CERTS[1], findMatchingCert(pkg("a", 0, second), TrustedCerts.CERTS));
            // Two signatures give null even though one of them matches, so a match needs exactly
            // one signer.
            assertNull(findMatchingCert(pkg("a", 0, second, first), TrustedCerts.CERTS));
            assertTrue(isTrustedPackage(pkg("a", 0, second)));
            assertFalse(isTrustedPackage(pkg("a", 0, new byte[]{9})));
            // Here the second certificate is rejected, though it passed for package "a", while the
            // first is accepted. The package name and the certificate are judged together.
            assertFalse(isTrustedPackage(pkg("com.android.vending", 0, second)));
            assertTrue(isTrustedPackage(pkg("com.android.vending", 0, first)));
            // With FLAG_UPDATED_SYSTEM_APP set, this package is accepted with the second
            // certificate.
            assertTrue(isTrustedPackage(pkg("com.google.android.gms", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, second)));
            // A null package is reported as untrusted rather than throwing.
            assertFalse(isTrustedPackage(null));
        } finally {
            TrustedCerts.CERTS = saved;
        }
    }

    @Test
    public void marshallBundlesWritesTheItemsAndTimestamp() {
        BundleConverter.Bundleable item = () -> { Bundle b = new Bundle(); b.putString("text", "hi"); return b; };
        // Marshals timestamp 42 with two items; each call of the lambda builds a fresh bundle.
        byte[] bytes = marshallBundles(42L, new collect.ParcelList(item, item));
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position after the data, so it is reset to zero before
        // readBundle.
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        // The timestamp is stored under "d" and the items as a parcelable list under "c".
        assertEquals(42L, bundle.getLong("d"));
        ArrayList<Bundle> items = bundle.getParcelableArrayList("c");
        assertEquals(2, items.size());
        assertEquals("hi", items.get(1).getString("text"));
    }

    @Test
    public void toCaptureTypeChecksTheKnownUseCasesBeforeVideo() {
        assertEquals(CaptureType.PREVIEW, toCaptureType(new Preview()));
        assertEquals(CaptureType.IMAGE_CAPTURE, toCaptureType(new ImageCapture()));
        assertEquals(CaptureType.IMAGE_ANALYSIS, toCaptureType(new ImageAnalysis()));
        // A plain UseCase built with VIDEO_CAPTURE maps to video; the subclasses above map by
        // their own type.
        assertEquals(CaptureType.VIDEO_CAPTURE, toCaptureType(new UseCase(CaptureType.VIDEO_CAPTURE)));
        assertEquals(CaptureType.STREAM_SHARING, toCaptureType(new streamsharing.StreamSharing()));
        // A UseCase built with no type maps to UNDEFINED.
        assertEquals(CaptureType.UNDEFINED, toCaptureType(new UseCase()));
    }

    /**
     * Wraps the JPEG in a 40×30 image with one plane. The request asks for the given rotation over
     * the full 40×30 crop, and the packet runs through a variant-0 helper.
     */
    private static ImagePacket apply(int format, int requested, Object imageInfo) throws Exception {
        // SOI, EXIF orientation 6 (90 degrees), EOI.
        byte[] jpeg = app.camera.OrientedBitmapDecoderTest.withExif(new byte[]{-1, -40, -1, -39}, 6);
        ImageProxy image = new ImageProxy(format, 40, 30, new ImageProxy.PlaneProxy[]{new ImageProxy.PlaneProxy(ByteBuffer.wrap(jpeg))}, imageInfo);
        ProcessingRequest request = new ProcessingRequest(requested, new Rect(0, 0, 40, 30), new Matrix());
        return (ImagePacket) new DoorsWidgetHelper(0).apply(new InputPacket(image, request));
    }

    @Test
    public void applyRotatesJpegsByTheRotationExifLacks() throws Exception {
        // The requested 90 equals the EXIF 90, so nothing is left to rotate: the size stays 40×30
        // and 90 is reported.
        ImagePacket same = apply(ImageFormat.JPEG, 90, null);
        assertEquals(new Size(40, 30), same.size);
        assertEquals(90, same.rotationDegrees);
        // The requested 180 minus the EXIF 90 leaves 90 to apply. So 40×30 becomes 30×40 and the
        // crop becomes 0,0,30,40, while the EXIF's 90 is reported. The image info's variant-1
        // helper comes through as captureResult.
        ImagePacket turned = apply(ImageFormat.JPEG, 180, new imageinfo.CaptureResultImageInfo(new DoorsWidgetHelper(1)));
        assertEquals(new Size(30, 40), turned.size);
        assertEquals(new Rect(0, 0, 30, 40), turned.cropRect);
        assertEquals(90, turned.rotationDegrees);
        assertEquals(1, ((DoorsWidgetHelper) turned.captureResult).variant);
        // Without capture-result image info, the packet's captureResult is a helper of variant 13.
        assertEquals(13, ((DoorsWidgetHelper) same.captureResult).variant);
        // YUV has no EXIF to reconcile, so it keeps its 40×30 size and reports the requested 180.
        ImagePacket yuv = apply(ImageFormat.YUV_420_888, 180, null);
        assertEquals(new Size(40, 30), yuv.size);
        assertEquals(180, yuv.rotationDegrees);
        assertNull(yuv.exif);
        // With the rotation-option quirk registered, a JPEG is left at 40×30 and reports the
        // requested 180, as YUV does. The quirk list is shared static state, so it is cleared in
        // finally.
        DeviceQuirks.QUIRKS.quirks.add(new ImageCaptureRotationOptionQuirk());
        try {
            ImagePacket kept = apply(ImageFormat.JPEG, 180, null);
            assertEquals(new Size(40, 30), kept.size);
            assertEquals(180, kept.rotationDegrees);
        } finally {
            DeviceQuirks.QUIRKS.quirks.clear();
        }
    }

    @Test
    public void interfaceMethodsGiveNeutralValues() {
        DoorsWidgetHelper helper = new DoorsWidgetHelper(0);
        assertSame(app.core.TagBundle.EMPTY, helper.getTagBundle());
        assertEquals(app.core.AeState.UNKNOWN, helper.getAeState());
        assertEquals(1, helper.getMode());
        assertEquals(-1L, helper.read(null));
        // The seek map's duration is -9223372036854775807, which is Long.MIN_VALUE + 1.
        assertEquals(-9223372036854775807L, ((extractor.UnseekableSeekMap) helper.createSeekMap()).durationUs);
        assertEquals(1, helper.getCueReplacementBehavior(null));
        // create with null throws IllegalStateException, and track(0, 1) throws
        // UnsupportedOperationException.
        assertThrows(IllegalStateException.class, () -> helper.create(null));
        assertThrows(UnsupportedOperationException.class, () -> helper.track(0, 1));
        // Each get call returns a different object.
        assertNotSame(helper.get(), helper.get());
    }
}
