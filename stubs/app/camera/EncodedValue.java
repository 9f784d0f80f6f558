// Stand-in for Firebase encoders' @Protobuf annotation type, as these files name it.
package app.camera;

public @interface EncodedValue {
}
