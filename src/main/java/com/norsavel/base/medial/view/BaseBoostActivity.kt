/*
 * Extends BasePlusActivity with one shared click handler for the views registered for debouncing.
 */
package com.norsavel.base.medial.view

import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ClickUtils
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * 带防重复点击的 Activity：applyDebouncingClickListener 的控件点击统一走 onDebouncingClick。
 */
abstract class BaseBoostActivity<VB : ViewDataBinding, VM : BaseViewModel> : BasePlusActivity<VB, VM>() {

    /**
     * Because ClickUtils debounces globally, a tap on one registered view also suppresses quick
     * taps on the others.
     */
    fun applyDebouncingClickListener(vararg views: View) {
        ClickUtils.applyGlobalDebouncing(views) { onDebouncingClick(it) }
    }

    open fun onDebouncingClick(view: View) {}
}
