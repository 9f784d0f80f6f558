// Stand-in for CameraX's ScreenFlashWrapper: b (lock), d (pending listener), c() completes the flash.
package S;

public abstract class h {
    public final Object b = new Object();
    public Object d;

    public abstract void c();
}
