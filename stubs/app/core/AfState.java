// Stand-in for CameraX's CameraCaptureMetaData.AfState.
package app.core;

public enum AfState { UNKNOWN }
