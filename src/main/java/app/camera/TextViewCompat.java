/*
 * Abstract contract with no code of its own: subclasses manage an all-caps flag, a caps-hidden
 * flag, the transformation method and input filters.
 */
package app.camera;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class TextViewCompat {
    public abstract boolean isAllCaps();
    public abstract void setAllCaps(boolean value);
    public abstract TransformationMethod setTransformationMethod(TransformationMethod method);
    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);
    public abstract void setCapsHidden(boolean value);
}
