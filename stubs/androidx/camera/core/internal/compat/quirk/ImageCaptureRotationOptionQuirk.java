// Stand-in for CameraX's ImageCaptureRotationOptionQuirk.
package androidx.camera.core.internal.compat.quirk;

public class ImageCaptureRotationOptionQuirk {
}
