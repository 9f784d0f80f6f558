// Stand-in for CameraX's CaptureConfig: its rotation option.
package app.core;

public class CaptureConfig {
    public static final ConfigOption OPTION_ROTATION = new ConfigOption("captureConfig.rotation");
}
