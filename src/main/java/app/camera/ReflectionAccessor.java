/*
 * Abstract contract; subclasses locate a class's constructor, a method for a field, and its field
 * names, and report support.
 */
package app.camera;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionAccessor {
    public abstract Constructor findConstructor(Class clazz);
    public abstract Method findMethod(Class clazz, Field field);
    public abstract String[] getFieldNames(Class clazz);
    public abstract boolean isSupported(Class clazz);
}
