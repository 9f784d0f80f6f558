// Stand-in for CameraX's quirk: the device's MediaCodecInfo reports incorrect sizes.
package androidx.camera.video.internal.compat.quirk;

public final class MediaCodecInfoReportIncorrectInfoQuirk {
}
