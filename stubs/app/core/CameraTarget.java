// Stand-in for a CameraX target that a session may accept.
package app.core;

public interface CameraTarget {
}
