package com.norsavel.base.view

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * 底部弹窗基类: a BaseDialog at the bottom of the screen, full width. Subclasses may set their
 * own gravity, size and animations in onStart after super.
 */
abstract class BaseBottomDialog<VB : ViewDataBinding, VM : BaseViewModel> :
    BaseDialog<VB, VM, BaseBottomDialog<VB, VM>>() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
