/*
 * Android activity that hosts the Flutter UI.
 */
package com.norsavel.app;

import io.flutter.embedding.android.FlutterActivity;

/**
 * Empty body keeps every FlutterActivity default unchanged.
 */
public final class MainActivity extends FlutterActivity {
}
