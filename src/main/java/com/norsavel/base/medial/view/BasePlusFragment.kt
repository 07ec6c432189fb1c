/*
 * Reaches a loading dialog only when hosted by a BasePlusActivity, and gets null otherwise.
 * Debounced clicks from registered views go to one overridable handler, as in BaseBoostActivity.
 */
package com.norsavel.base.medial.view

import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ClickUtils
import com.norsavel.base.medial.view.dialog.ILoadingDialog
import com.norsavel.base.view.BaseFragment
import com.norsavel.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 业务Fragment基类：宿主的加载框、防重复点击，协程在 Fragment 销毁时取消。
 */
abstract class BasePlusFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseFragment<VB, VM>(),
    CoroutineScope by MainScope() {

    /**
     * 宿主当前的加载框
     */
    val loadingDialogImp: ILoadingDialog?
        get() = (activity as? BasePlusActivity<*, *>)?.loadingDialogImp

    fun applyDebouncingClickListener(vararg views: View) {
        ClickUtils.applyGlobalDebouncing(views) { onDebouncingClick(it) }
    }

    open fun onDebouncingClick(view: View) {}

    /**
     * Cancels at fragment destruction, not at view destruction, so coroutines started for the
     * views keep running until then.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
