// Stand-in for a library callback interface.
package callbacks;

public interface Callback {
}
