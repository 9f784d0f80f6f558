// Stand-in for the audio source's holder of its AudioStream.
package audio;

public class AudioSourceWrapper {
    public final AudioStreamHandle stream;

    public AudioSourceWrapper(AudioStreamHandle stream) { this.stream = stream; }
}
