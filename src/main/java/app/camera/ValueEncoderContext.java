/*
 * Accepts exactly one value, a string or a boolean, and writes it to a ValueEncoderWriter under
 * currentField with inlineFlag, so set both fields before adding.
 */
package app.camera;

import java.io.IOException;

public final class ValueEncoderContext implements c4.g_2 {
    public final ValueEncoderWriter output;
    public c4.c_2 currentField;
    /**
     * Nothing here resets this, so each context takes one value over its whole life.
     */
    public boolean hasValue = false;
    public boolean inlineFlag = false;

    public ValueEncoderContext(ValueEncoderWriter valueEncoderWriter) {
        this.output = valueEncoderWriter;
    }

    @Override
    public final c4.g_2 add(String obj) throws IOException {
        // A second add of either type throws c4.b_2 before anything is written.
        if (this.hasValue) {
            throw new c4.b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        c4.c_2 field = this.currentField;
        boolean flag = this.inlineFlag;
        this.output.writeValue(field, obj, flag);
        return this;
    }

    @Override
    public final c4.g_2 add(boolean z) throws IOException {
        if (this.hasValue) {
            throw new c4.b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        c4.c_2 field = this.currentField;
        boolean flag = this.inlineFlag;
        // Booleans are written as ints, true as 1 and false as 0.
        this.output.writeInt(field, z ? 1 : 0, flag);
        return this;
    }
}
