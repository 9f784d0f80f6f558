// Stand-in for Flutter's MessageCodec.
package U4;

public interface n_2 {
}
