/*
 * Thin wrappers over Android's Log.e, with either a caller-given tag or the fixed one.
 */
package com.norsavel.base.common.utils

import android.util.Log

/**
 * 日志，tag默认LogUtils
 */
object LogUtils {
    private const val TAG = "LogUtils"

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
