// Stand-in for a Media3 interface ChannelHandler implements: maps a time (µs) to a position.
package A1;

public interface i_2 {
    long a(long timeUs);
}
