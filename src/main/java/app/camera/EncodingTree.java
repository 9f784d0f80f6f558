/*
 * Serves as an encoder registry, a linked list cell, or a labelled string builder over such cells,
 * and its three Object fields change meaning with kind. A cell keeps its key in name, its value in
 * tail and the following cell in next. The builder keeps its label in name, an empty head cell in
 * tail and the last cell in next, so appends need no walk.
 */
package app.camera;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

// kind 0: encoder registry, kind 1: list entry, kind 2: "label{key=value, ...}" string builder.
public class EncodingTree implements d4.b_2 {
    public static final EncodingNode EMPTY_ENTRY = new EncodingNode(1);
    public final int kind;
    public Serializable name;
    public Object tail;
    public Object next;

    public EncodingTree(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                return;
            default:
                this.name = new HashMap();
                this.tail = new HashMap();
                this.next = EMPTY_ENTRY;
                return;
        }
    }

    /**
     * Precondition: kind 2, whose next holds the last cell; the new cell is linked after it and
     * becomes the last.
     */
    public void addEntry(Object value, String key) {
        EncodingTree entry = new EncodingTree(1);
        ((EncodingTree) this.next).next = entry;
        this.next = entry;
        entry.tail = value;
        entry.name = key;
    }

    /**
     * Drops the class from the second map so it sits only in the first.
     */
    @Override
    public d4.b_2 registerEncoder(Class cls, c4.d_2 encoder) {
        ((HashMap) this.name).put(cls, encoder);
        ((HashMap) this.tail).remove(cls);
        return this;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.name);
                sb.append('{');
                // Skips the empty head. Ex: label "Foo" with (3,"a") then (int[]{1,2},"b") gives
                // "Foo{a=3, b=[1, 2]}".
                EncodingTree entry = (EncodingTree) ((EncodingTree) this.tail).next;
                String separator = "";
                while (entry != null) {
                    Object value = entry.tail;
                    sb.append(separator);
                    String name = (String) entry.name;
                    if (name != null) {
                        sb.append(name);
                        sb.append('=');
                    }
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        // Wrapping the array and trimming the outer brackets prints primitive
                        // arrays by their contents too.
                        String deepToString = Arrays.deepToString(new Object[]{value});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    }
                    entry = (EncodingTree) entry.next;
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public EncodingTree(String label) {
        this.kind = 2;
        EncodingTree entry = new EncodingTree(1);
        this.tail = entry;
        this.next = entry;
        this.name = label;
    }
}
