/*
 * The outer layout is fixed by a final override, so subclasses supply only their inner layout. Its
 * binding is made right after the base inflates the frame, and it gets this dialog as lifecycle
 * owner before base view setup runs.
 */
package com.norsavel.base.medial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.DialogBottomBinding
import com.norsavel.base.view.BaseBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * 底部弹窗：dialog_bottom 为外框（viewBinding.rootViewBase），getExLayoutResId 的内容放在其中（exViewBinding）。
 * T is the dialog's own class.
 */
abstract class BasePlusBottomDialog<T : BasePlusBottomDialog<T, VB, VM>, VB : ViewDataBinding, VM : BaseViewModel> :
    BaseBottomDialog<DialogBottomBinding, VM>() {

    @JvmField
    var exViewBinding: VB? = null

    fun getExViewBinding(): VB? = exViewBinding

    @LayoutRes
    protected abstract fun getExLayoutResId(): Int

    final override fun getLayoutResId(): Int = R.layout.dialog_bottom

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // If the frame binding or its container is missing, no inner layout is inflated and
        // exViewBinding stays null.
        viewBinding?.rootViewBase?.let {
            exViewBinding = DataBindingUtil.inflate(inflater, getExLayoutResId(), it, true)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated so that LiveData bound in the inner layout is observed by
        // the time base setup runs.
        exViewBinding?.lifecycleOwner = this
        super.onViewCreated(view, savedInstanceState)
    }
}
