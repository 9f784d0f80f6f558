// Stand-in for CameraX's AudioSource.AudioSourceCallback.
package callbacks;

public interface AudioSourceCallback {
}
