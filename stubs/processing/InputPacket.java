// Stand-in for CameraX's ProcessingNode input packet: an image and its request.
package processing;

import cameracore.ImageProxy;

public class InputPacket {
    public final ImageProxy image;
    public final ProcessingRequest request;

    public InputPacket(ImageProxy image, ProcessingRequest request) { this.image = image; this.request = request; }
}
