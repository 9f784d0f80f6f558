// Stand-in for Flutter's TextureRegistry.
package io.flutter.view;

public interface s_2 {
}
