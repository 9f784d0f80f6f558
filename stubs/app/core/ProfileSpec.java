// Stand-in for a video profile of EncoderProfiles: mime type, codec profile, bitrate and frame rate.
package app.core;

public record ProfileSpec(String mimeType, int profile, int bitrate, int frameRate) {
}
