// Stand-in for a CameraX image consumer: q (lock), s (images counted), h(image) takes one.
package G;

public abstract class t0_2 {
    public final Object q = new Object();
    public int s;

    public abstract void h(M.o0_2 reader);
}
