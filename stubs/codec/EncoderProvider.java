// Stand-in for CameraX's EncoderFactory: makes an encoder for the settings.
package codec;

import java.util.concurrent.Executor;

import encoder.EncoderSettings;

public interface EncoderProvider {
    Object createEncoder(Executor executor, EncoderSettings settings);
}
