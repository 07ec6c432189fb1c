/*
 * Sets each page up in a fixed order inside onCreate and calls its open hooks from there, so
 * subclasses override hooks rather than reorder steps. The activity is itself a main-thread
 * coroutine scope, and BaseActivity asks it for the loading dialog and error view when needed.
 */
package com.norsavel.base.medial.view

import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.medial.databinding.LayoutErrorBinding
import com.norsavel.base.medial.view.dialog.ILoadingDialog
import com.norsavel.base.medial.view.dialog.LoadingDialog
import com.norsavel.base.utils.ImmersionBarFactory
import com.norsavel.base.view.BaseActivity
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 业务Activity基类：在 BaseActivity 之后挂标题栏（buildToolBar）、设置状态栏（getImmersionBarSetting，
 * 默认透明、内容在状态栏下），再回调 onViewLoadFinish。带加载框（LoadingDialog）、错误页（layout_error），
 * 协程在页面销毁时取消。
 */
abstract class BasePlusActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VB, VM>(),
    CoroutineScope by MainScope() {

    /**
     * 当前加载框，可改其文字；没有加载框时为 null
     */
    val loadingDialogImp: ILoadingDialog?
        get() = currentLoadingDialog as? ILoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate, so the orientation is already set when the base class
        // builds the page.
        if (isForcePortrait()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // Built after super.onCreate, so a subclass's buildToolBar runs once base setup is done; a
        // null builder skips both building and attaching.
        val toolBar = buildToolBar()?.build()
        toolBar?.attach()
        // Starts from the subclass's bar settings and, when there is a toolbar, adds its root as
        // the title bar before init applies everything.
        getImmersionBarSetting().apply {
            // 标题栏让出状态栏的高度
            toolBar?.getRootView()?.let { titleBar(it) }
        }.init()
        onViewLoadFinish()
    }

    override fun onDestroy() {
        // Cancels every coroutine launched in this activity's scope before the base teardown, so
        // none of them outlive the page.
        cancel()
        super.onDestroy()
    }

    /**
     * 标题栏，null 为无标题栏
     */
    protected open fun buildToolBar(): BaseToolBar.Builder? = null

    protected open fun getImmersionBarSetting(): ImmersionBar = ImmersionBarFactory.defaultForActivity(this)

    /**
     * 视图、标题栏、状态栏都已设置好
     */
    protected open fun onViewLoadFinish() {}

    protected open fun isForcePortrait(): Boolean = true

    fun setActivityBackgroundColor(@ColorInt color: Int) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * 页面内容下移一个状态栏的高度（无标题栏的页面用）
     */
    fun marginStatusBar() {
        // Only the content frame's first child is shifted; a page with no child, or whose params
        // carry no margins, is left as it is. Each call adds the height again, so calling it twice
        // doubles the offset.
        val content = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: return
        (content.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin += ImmersionBar.getStatusBarHeight(this)
            content.layoutParams = it
        }
    }

    override fun createLoadingDialog(): DialogFragment = LoadingDialog.newInstance()

    /**
     * An empty message keeps the layout's own text; the returned frame wraps the inflated error
     * layout.
     */
    override fun createErrorView(msg: String, retryListener: () -> Unit): View {
        val frame = FrameLayout(this)
        val binding = LayoutErrorBinding.inflate(layoutInflater, frame, true)
        if (msg.isNotEmpty()) {
            binding.tvMsg.text = msg
        }
        binding.tvRetry.setOnClickListener { retryListener() }
        return frame
    }
}
