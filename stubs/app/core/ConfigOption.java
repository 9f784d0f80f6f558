// Stand-in for CameraX's Config.Option: an option's id.
package app.core;

public class ConfigOption {
    public final String id;

    public ConfigOption(String id) { this.id = id; }
}
