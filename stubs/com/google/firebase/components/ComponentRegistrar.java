// Stand-in for Firebase components' ComponentRegistrar: hands over its components.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
