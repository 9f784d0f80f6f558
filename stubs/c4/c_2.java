// Stand-in for Firebase encoders' FieldDescriptor (the field a value is written under).
package c4;

public final class c_2 {
}
