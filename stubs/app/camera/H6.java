// Stand-in for AndroidX's CallbackToFutureAdapter.getFuture: hands a new completer to the resolver.
package app.camera;

public final class H6 {
    public static K3.c_2 a(q0.j_2 resolver) {
        q0.i_2 completer = new q0.i_2();
        completer.future.tag = resolver.j(completer);
        return completer;
    }
}
