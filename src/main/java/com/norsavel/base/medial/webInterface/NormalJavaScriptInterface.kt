package com.norsavel.base.medial.webInterface

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * 网页调用原生：the page asks the screen that shows it to go on (callback, on the main thread).
 */
class NormalJavaScriptInterface(private val callback: () -> Unit) {

    // 页面中调用 android.androidjava()
    @JavascriptInterface
    fun androidjava() {
        Handler(Looper.getMainLooper()).post { callback() }
    }
}
