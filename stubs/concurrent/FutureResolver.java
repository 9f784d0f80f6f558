// Stand-in for AndroidX's CallbackToFutureAdapter.Resolver: given the completer, returns a tag.
package concurrent;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
