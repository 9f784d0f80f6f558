// Stand-in for Firebase transport's Priority.
package Q2;

public enum d_2 {
    VERY_LOW
}
