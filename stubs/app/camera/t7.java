// Stand-in for ML Kit's Firelog logger: keeps the options it was made with.
package app.camera;

public class t7 {
    public final o7 options;

    public t7(o7 options) { this.options = options; }
}
