// Stand-in for Flutter's FlutterEngine as a plugin binding holds it.
package K4;

public class c_2 {
}
