@file:JvmName("ViewUtils")

package com.norsavel.base.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/*
 * 视图小工具。Each helper comes as an extension and as a plain function, as callers use both.
 */

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInVisible() {
    visibility = View.INVISIBLE
}

/**
 * Null views are skipped.
 */
fun setGone(vararg views: View?) {
    views.forEach { it?.setGone() }
}

fun setVisible(vararg views: View?) {
    views.forEach { it?.setVisible() }
}

fun setInVisible(vararg views: View?) {
    views.forEach { it?.setInVisible() }
}

/**
 * dp转px，小数部分舍去（同getDimensionPixelOffset）
 */
@JvmName("intDpToPxOffset")
fun Int.dpToPxOffset(): Int = dpToPxOffset(this)

fun dpToPxOffset(dp: Int): Int = (dp * ContextProvider.context.resources.displayMetrics.density).toInt()

fun dpToPxOffset(dp: Float): Int = (dp * ContextProvider.context.resources.displayMetrics.density).toInt()

/**
 * The Activity behind a Context, unwrapping ContextWrappers; null when there is none.
 */
@JvmName("contextGetActivity")
fun Context.getActivity(): Activity? = getActivity(this)

fun getActivity(context: Context?): Activity? {
    var c = context
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}
