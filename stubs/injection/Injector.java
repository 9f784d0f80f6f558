// Stand-in for the Flutter embedding's injector: one shared instance, made on first use.
package injection;

public class Injector {
    private static Injector instance;

    public static synchronized Injector instance() {
        if (instance == null) instance = new Injector();
        return instance;
    }
}
