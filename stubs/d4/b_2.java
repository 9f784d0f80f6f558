// Stand-in for Firebase encoders' EncoderConfig: a registry of encoders by class.
package d4;

public interface b_2 {
    b_2 registerEncoder(Class cls, c4.d_2 encoder);
}
