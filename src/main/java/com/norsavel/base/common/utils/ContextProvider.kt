package com.norsavel.base.common.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * 全局Context与资源读取
 */
object ContextProvider {

    /**
     * The Application, as blankj Utils holds it; Utils finds it by itself when nobody called
     * Utils.init yet. Read as a property or through getContext(), as callers write it.
     */
    @get:JvmName("context")
    val context: Context
        get() = Utils.getApp()

    fun getContext(): Context = context

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun getString(@StringRes id: Int): String = context.getString(id)

    /**
     * dark = true gives dark status bar text and icons (for light backgrounds), false light ones.
     */
    fun setStatusBarTextColor(window: Window, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
