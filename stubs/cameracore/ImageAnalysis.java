// Stand-in for CameraX's ImageAnalysis use case.
package cameracore;

public class ImageAnalysis extends UseCase {
}
