/*
 * Exposes one method that JavaScript can call; it logs a line and shows a fixed toast.
 */
package com.norsavel.components.store.view.policy

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

class onPayclick {
    @JavascriptInterface
    fun androidjava() {
        LogUtils.i("kkkgggsksk  ")
        ToastUtils.showLong("这是Js调用Android的方法，内容:")
    }
}
