// Stand-in for CameraX's ImageProxy: an image's format, size, planes and image info, as given.
package cameracore;

import java.nio.ByteBuffer;

/**
 * A class with no close(), crop rect or plane strides, unlike CameraX's AutoCloseable ImageProxy
 * interface.
 */
public class ImageProxy {
    public final int format, width, height;
    public final PlaneProxy[] planes;
    public final Object imageInfo;

    public ImageProxy(int format, int width, int height, PlaneProxy[] planes, Object imageInfo) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.planes = planes;
        this.imageInfo = imageInfo;
    }

    public int getFormat() { return format; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public PlaneProxy[] getPlanes() { return planes; }
    public Object getImageInfo() { return imageInfo; }

    public static class PlaneProxy {
        public final ByteBuffer buffer;

        public PlaneProxy(ByteBuffer buffer) { this.buffer = buffer; }

        public ByteBuffer getBuffer() { return buffer; }
    }
}
