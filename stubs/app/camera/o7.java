// Stand-in for ML Kit's Firelog logger options: a value with no settable fields, so all are equal.
package app.camera;

public class o7 {
    @Override public boolean equals(Object o) { return o instanceof o7; }

    @Override public int hashCode() { return o7.class.hashCode(); }
}
