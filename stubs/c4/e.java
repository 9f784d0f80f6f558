// Stand-in for Firebase encoders' ObjectEncoderContext (the context an ObjectEncoder writes into).
package c4;

public interface e {
}
