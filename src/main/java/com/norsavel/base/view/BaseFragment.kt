package com.norsavel.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norsavel.base.utils.getGenericsClass
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * Fragment基类。The view comes from getLayoutResId through data binding; once it is created the
 * view model is made from the second type argument (with this fragment as its lifecycleOwner)
 * and initViewModel, initView, initViewListener, initViewObserver and the model's initData run,
 * in that order. The first onResume of each view calls onFirstVisible and the model's
 * lazyInitData. Classes marked @BindEventBus are registered with EventBus while the view exists.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    @JvmField
    var viewBinding: VB? = null

    fun getViewBinding(): VB? = viewBinding

    @JvmField
    var viewModel: VM? = null

    fun getViewModel(): VM? = viewModel

    /**
     * The host activity's model, when the host is a BaseActivity.
     */
    val activityVM: BaseViewModel?
        get() = (activity as? BaseActivity<*, *>)?.viewModel

    private var isFirstVisible = true

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * The model for this fragment, by default the class given as second type argument, scoped
     * to this fragment.
     */
    protected open fun autoCreateViewModel(): VM =
        ViewModelProvider(this)[getGenericsClass(this, BaseFragment::class.java, 1)]

    protected open fun initViewModel() {}

    protected open fun initView() {}

    protected open fun initViewListener() {}

    protected open fun initViewObserver() {}

    /**
     * The first time this fragment's view is shown; the place for its first load.
     */
    protected open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return viewBinding?.root ?: inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.lifecycleOwner = viewLifecycleOwner
        viewModel = autoCreateViewModel().also { it.lifecycleOwner = this }
        initViewModel()
        initView()
        initViewListener()
        initViewObserver()
        viewModel?.initData()
        EventBusBinder.register(this)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstVisible) {
            isFirstVisible = false
            onFirstVisible()
            viewModel?.lazyInitData()
        }
    }

    override fun onDestroyView() {
        EventBusBinder.unregister(this)
        super.onDestroyView()
        viewBinding = null
        // A view made again (e.g. by a pager) gets its own first load.
        isFirstVisible = true
    }

    /**
     * The host activity's loading dialog.
     */
    fun showLoadingDialog() {
        (activity as? BaseActivity<*, *>)?.showLoadingDialog()
    }

    fun dismissLoadingDialog() {
        (activity as? BaseActivity<*, *>)?.dismissLoadingDialog()
    }
}
