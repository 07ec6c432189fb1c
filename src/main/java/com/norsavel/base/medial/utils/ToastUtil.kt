/*
 * Keeps one shared Toast and cancels the previous toast before showing a new one, so messages
 * never queue up.
 */
package com.norsavel.base.medial.utils

import android.widget.Toast

import com.norsavel.base.common.utils.ContextProvider

/**
 * 使用单例模式
 * 显示新的提示前会取消上一个提示
 */

object ToastUtil {
    private var mToast: Toast? = null

    fun show(resourcesId: Int) {
        show(ContextProvider.context.getString(resourcesId))
    }

    fun show(msg: String?) {
        mToast?.cancel()
        mToast = Toast.makeText(ContextProvider.context, msg, Toast.LENGTH_SHORT)
        // The short duration set by makeText is overridden to long. The text is trimmed, and a
        // null message shows as empty.
        mToast?.duration = Toast.LENGTH_LONG
        mToast?.setText(msg?.trim() ?: "")
        mToast?.show()
    }
}
