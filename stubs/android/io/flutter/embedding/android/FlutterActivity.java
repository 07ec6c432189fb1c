// Stand-in for io.flutter.embedding.android.FlutterActivity (Flutter engine, not served): a plain Activity, no Flutter UI.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
