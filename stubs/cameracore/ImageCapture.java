// Stand-in for CameraX's ImageCapture use case.
package cameracore;

public class ImageCapture extends UseCase {
}
