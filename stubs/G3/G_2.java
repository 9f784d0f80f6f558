// Stand-in for a Media3 cue consumer.
package G3;

public interface G_2 {
    void b(X1.a_2 cues);
}
