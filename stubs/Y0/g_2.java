// Stand-in for Media3's Consumer.
package Y0;

public interface g_2 {
    void accept(Object o);
}
