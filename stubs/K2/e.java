// Stand-in for a Media3 object whose h(f) ChannelHandler kind 6 calls.
package K2;

public abstract class e {
    public Object f;

    public abstract void h(Object o);
}
