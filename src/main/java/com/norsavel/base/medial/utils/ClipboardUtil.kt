/*
 * Copies plain text to the system clipboard.
 */
package com.norsavel.base.medial.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.norsavel.base.common.utils.ContextProvider

/**
 * 剪贴板
 */
object ClipboardUtil {

    // 复制文字；null 复制为空
    fun put(context: Context?, text: String?) {
        // A null context falls back to ContextProvider's context, so callers without one can still
        // copy.
        val manager = (context ?: ContextProvider.context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
