// Stand-in for Firebase components' Component: a ready instance offered under one or more types.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    public final T instance;
    public final List<Class<?>> types = new ArrayList<>();

    private Component(T instance) {
        this.instance = instance;
    }

    @SafeVarargs
    public static <T> Component<T> of(T instance, Class<T> type, Class<? super T>... more) {
        Component<T> c = new Component<>(instance);
        c.types.add(type);
        Collections.addAll(c.types, more);
        return c;
    }
}
