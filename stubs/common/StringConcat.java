// Stand-in for an outlined string concatenation.
package common;

public final class StringConcat {
    public static String join(String a, String b) { return a + b; }
}
