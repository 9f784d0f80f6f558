// Stand-in for Play services' Preconditions (the checks ML Kit's MlKitContext makes).
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static void checkState(boolean state, Object message) {
        if (!state) throw new IllegalStateException(String.valueOf(message));
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
