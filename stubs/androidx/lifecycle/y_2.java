// Stand-in for AndroidX lifecycle Observer (shortened name): a() is onChanged.
package androidx.lifecycle;

public interface y_2 {
    void a(Object value);
}
