// Stand-in for Flutter's StandardMethodCodec: the host passes values as they are, so it only names the codec.
package channels;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
