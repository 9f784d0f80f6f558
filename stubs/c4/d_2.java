// Stand-in for Firebase encoders' ObjectEncoder.
package c4;

public interface d_2 extends a_2 {
}
