// Stand-in for CameraX's CameraCaptureMetaData.AwbState.
package app.core;

public enum AwbState { UNKNOWN }
