package com.norsavel.base.medial.webInterface

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * 健康告知/声明页面调用原生：action below 3 is the health state chosen on the page, 3 or more
 * asks for a signature. The callback runs on the main thread.
 */
class QuestionnaireJSInterface(private val callback: (action: Int) -> Unit) {

    // 页面中调用 android.androidjava(action)
    @JavascriptInterface
    fun androidjava(action: Int) {
        Handler(Looper.getMainLooper()).post { callback(action) }
    }
}
