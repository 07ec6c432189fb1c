/*
 * Shows the given number and, when the call button is tapped, hands the number to the dialer and
 * closes the dialog.
 */
package com.norsavel.components.share.view.dailog.hotline

import com.blankj.utilcode.util.PhoneUtils
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.share.R
import com.norsavel.components.share.databinding.DialogHotline1Binding

class HotlineDialog(val tel: String) : BaseDialog<DialogHotline1Binding, BaseViewModel, HotlineDialog>() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_hotline1
    }

    override fun initView() {
        super.initView()
        viewBinding?.let {
            it.tvTel?.text = tel
        }

        viewBinding?.let {
            it.tvMakeACall?.setOnClickListener {
                // PhoneUtils.dial opens the dialer with tel filled in; the user still has to place
                // the call.
                PhoneUtils.dial(tel)
                dismiss()
            }
        }
    }
}
