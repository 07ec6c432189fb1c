package com.norsavel.base.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.norsavel.base.utils.getGenericsClass
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * 对话框基类，T is the dialog's own class. Title-less, on a transparent window; the layout comes
 * from getLayoutResId through data binding. Once the view exists the view model is made from the
 * second type argument (with this dialog as its lifecycleOwner) and initViewModel, initView,
 * initViewListener, initViewObserver and the model's initData run, in that order; lazyInitData
 * runs at the first onResume.
 */
abstract class BaseDialog<VB : ViewDataBinding, VM : BaseViewModel, T : BaseDialog<VB, VM, T>> : DialogFragment() {

    @JvmField
    var viewBinding: VB? = null

    fun getViewBinding(): VB? = viewBinding

    @JvmField
    var viewModel: VM? = null

    fun getViewModel(): VM? = viewModel

    private var cancelOnTouchOutside: Boolean? = null

    /**
     * Set by show until the fragment manager attaches the dialog.
     */
    private var pendingShow = false

    private var isFirstResume = true

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    protected open fun autoCreateViewModel(): VM =
        ViewModelProvider(this)[getGenericsClass(this, BaseDialog::class.java, 1)]

    protected open fun initViewModel() {}

    protected open fun initView() {}

    protected open fun initViewListener() {}

    protected open fun initViewObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstResume = true
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            cancelOnTouchOutside?.let { setCanceledOnTouchOutside(isCancelable && it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return viewBinding?.root ?: inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.lifecycleOwner = this
        viewModel = autoCreateViewModel().also { it.lifecycleOwner = this }
        initViewModel()
        initView()
        initViewListener()
        initViewObserver()
        viewModel?.initData()
        EventBusBinder.register(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pendingShow = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            viewModel?.lazyInitData()
        }
    }

    override fun onDestroyView() {
        EventBusBinder.unregister(this)
        super.onDestroyView()
    }

    /**
     * Back key and outside touches apart; outside touches close the dialog only while it is
     * cancelable.
     */
    fun setCancelable(cancelable: Boolean, cancelOnTouchOutside: Boolean) {
        isCancelable = cancelable
        this.cancelOnTouchOutside = cancelOnTouchOutside
        dialog?.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside)
    }

    fun show(activity: FragmentActivity) {
        showIn(activity.supportFragmentManager)
    }

    /**
     * Shown as a child of fragment, so it goes when the fragment goes.
     */
    fun show(fragment: Fragment) {
        showIn(fragment.childFragmentManager)
    }

    /**
     * A dialog already showing, or a screen that has saved its state, shows nothing.
     */
    private fun showIn(fm: FragmentManager) {
        if (isAdded || pendingShow || fm.isStateSaved) return
        pendingShow = true
        show(fm, javaClass.name)
    }

    /**
     * Closing a dialog that was never shown does nothing.
     */
    override fun dismiss() {
        if (!isAdded && !pendingShow) return
        pendingShow = false
        super.dismissAllowingStateLoss()
    }
}
