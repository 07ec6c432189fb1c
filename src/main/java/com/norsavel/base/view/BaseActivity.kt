package com.norsavel.base.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.norsavel.base.utils.getGenericsClass
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * Activity基类。onCreate sets the layout through data binding, creates the view model from the
 * second type argument (with this screen as its lifecycleOwner), then calls initViewModel,
 * initView, initViewListener, initViewObserver and the model's initData, in that order. The
 * model's lazyInitData runs at the first onResume. Classes marked @BindEventBus are registered
 * with EventBus from then until onDestroy.
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Null when the layout is no data binding layout. Read as a property or through
     * getViewBinding(), as callers write it.
     */
    @JvmField
    var viewBinding: VB? = null

    fun getViewBinding(): VB? = viewBinding

    @JvmField
    var viewModel: VM? = null

    fun getViewModel(): VM? = viewModel

    private var isFirstResume = true

    private var loadingDialog: DialogFragment? = null

    private var errorView: View? = null

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * The model for this screen, by default the class given as second type argument, scoped to
     * this activity.
     */
    protected open fun autoCreateViewModel(): VM =
        ViewModelProvider(this)[getGenericsClass(this, BaseActivity::class.java, 1)]

    protected open fun initViewModel() {}

    protected open fun initView() {}

    protected open fun initViewListener() {}

    protected open fun initViewObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, getLayoutResId())
        viewBinding?.lifecycleOwner = this
        viewModel = autoCreateViewModel().also { it.lifecycleOwner = this }
        initViewModel()
        initView()
        initViewListener()
        initViewObserver()
        viewModel?.initData()
        EventBusBinder.register(this)
        supportFragmentManager.registerFragmentLifecycleCallbacks(loadingDialogWatcher, false)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            viewModel?.lazyInitData()
        }
    }

    override fun onDestroy() {
        EventBusBinder.unregister(this)
        super.onDestroy()
    }

    /**
     * The dialog showLoadingDialog puts up, a new one each time; null (the default) shows none.
     * BasePlusActivity gives its LoadingDialog here.
     */
    protected open fun createLoadingDialog(): DialogFragment? = null

    /**
     * The loading dialog now up, if any.
     */
    protected val currentLoadingDialog: DialogFragment?
        get() = loadingDialog

    /**
     * Shows the loading dialog unless one is up already, or the screen can no longer take it.
     */
    fun showLoadingDialog() {
        if (loadingDialog != null || isFinishing || supportFragmentManager.isStateSaved) return
        val dialog = createLoadingDialog() ?: return
        loadingDialog = dialog
        dialog.show(supportFragmentManager, LOADING_DIALOG_TAG)
    }

    fun dismissLoadingDialog() {
        val dialog = loadingDialog ?: return
        loadingDialog = null
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Forgets a loading dialog the user closed (back key), so the next one can show.
     */
    private val loadingDialogWatcher = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f === loadingDialog) loadingDialog = null
        }
    }

    /**
     * The view showErrorLayout puts over the page, with msg shown and retryListener called on
     * retry; null (the default) shows nothing. BasePlusActivity gives its layout_error here.
     */
    protected open fun createErrorView(msg: String, retryListener: () -> Unit): View? = null

    /**
     * Covers the page (not the toolbar above it) with the error view, replacing an earlier one.
     * It stays until dismissErrorLayout.
     */
    fun showErrorLayout(msg: String = "", retryListener: () -> Unit) {
        dismissErrorLayout()
        val view = createErrorView(msg, retryListener) ?: return
        val content = findViewById<ViewGroup>(android.R.id.content)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The page's top margin is the toolbar's height, once one is attached.
        (content.getChildAt(0)?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            lp.topMargin = it.topMargin
        }
        content.addView(view, lp)
        errorView = view
    }

    fun dismissErrorLayout() {
        errorView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        errorView = null
    }

    private companion object {
        const val LOADING_DIALOG_TAG = "base_loading_dialog"
    }
}
