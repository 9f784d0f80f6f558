// Stand-in for CameraX's CameraCaptureMetaData.AeState.
package app.core;

public enum AeState { UNKNOWN }
