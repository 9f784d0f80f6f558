// Stand-in for CameraX's UseCaseConfigFactory.CaptureType.
package camerainternal;

public enum CaptureType { IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING, UNDEFINED }
