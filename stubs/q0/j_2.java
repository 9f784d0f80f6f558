// Stand-in for AndroidX's CallbackToFutureAdapter.Resolver.
package q0;

public interface j_2 {
    Object j(i_2 completer);
}
