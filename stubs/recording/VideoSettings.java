// Stand-in for CameraX's VideoSpec: the wanted bitrate.
package recording;

public record VideoSettings(int bitrate) {
}
