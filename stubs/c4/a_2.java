// Stand-in for Firebase encoders' Encoder: encodes a value into a context.
package c4;

public interface a_2 {
    void encode(Object value, Object context) throws java.io.IOException;
}
