// Stand-in for the Flutter embedding's FlutterActivity (the host): once created, it hands its engine's
// messenger to configureFlutterEngine, where the app registers its channels.
package base;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
    public final U4.f_2 messenger = new U4.f_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(messenger);
    }

    public void configureFlutterEngine(U4.f_2 messenger) {
    }
}
