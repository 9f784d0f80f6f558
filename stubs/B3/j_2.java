// Stand-in for a finished Play services Task: f() whether it succeeded, e() its result.
package B3;

public class j_2 {
    public final boolean successful;
    public final Object result;

    public j_2(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean f() {
        return successful;
    }

    public Object e() {
        return result;
    }
}
