// Stand-in for CameraX's BufferProvider.State.
package buffer;

public enum BufferProviderState { ACTIVE, INACTIVE }
