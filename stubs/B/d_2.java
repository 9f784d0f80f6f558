// Stand-in for ML Kit's log event details builder: the two flags LoggingTransport clears.
package B;

public final class d_2 {
    public boolean i;
    public Boolean g;
}
