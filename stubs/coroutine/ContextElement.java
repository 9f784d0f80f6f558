// Stand-in for Kotlin coroutines' CoroutineContext.Element.
package coroutine;

public interface ContextElement {
}
