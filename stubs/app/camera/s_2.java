// Stand-in for Firebase encoders' @Protobuf annotation type (descriptor property key).
package app.camera;

public @interface s_2 {
}
