/*
 * Dialog that shows a hotline number and, when the call button is tapped, hands that number to the
 * phone dialer.
 */
package com.norsavel.components.store.view.dailog

import com.blankj.utilcode.util.PhoneUtils
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.DialogHotlineBinding

class HotlineDialog( val tel: String) : BaseDialog<DialogHotlineBinding, BaseViewModel, HotlineDialog>(){
    override fun getLayoutResId(): Int {
        return R.layout.dialog_hotline
    }

    override fun initView() {
        super.initView()
        viewBinding?.tvTel?.text = tel
        viewBinding?.tvMakeACall?.setOnClickListener {
            // This opens the dialer with the number filled in; the user still places the call.
            PhoneUtils.dial(tel)
        }
    }



}
