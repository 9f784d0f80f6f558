package helpers;

public abstract class Strings {
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
