// Stand-in for Firebase components' ComponentRuntime: keeps the components given to it and its
// registrars' components, and gets an instance by type (null when none was registered).
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class ComponentRuntime {
    private final List<Component<?>> components = new ArrayList<>();

    public ComponentRuntime(Executor executor, Iterable<ComponentRegistrar> registrars, Component<?>... components) {
        Collections.addAll(this.components, components);
        for (ComponentRegistrar r : registrars) this.components.addAll(r.getComponents());
    }

    public void initializeEagerComponents(boolean isDefaultApp) {
    }

    public <T> T get(Class<T> type) {
        for (Component<?> c : components) if (c.types.contains(type)) return type.cast(c.instance);
        return null;
    }
}
