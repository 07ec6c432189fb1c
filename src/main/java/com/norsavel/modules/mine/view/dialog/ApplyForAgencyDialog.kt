/*
 * Shows a dialog whose tvTel view displays the phone string passed to the constructor, and whose
 * OK view only closes it. The text is applied once in initView, so tel has to be known when the
 * dialog is created.
 */
package com.norsavel.modules.mine.view.dialog

import android.view.View

import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.DialogApplyForAgencyBinding

class ApplyForAgencyDialog(val tel: String) :
    BaseDialog<DialogApplyForAgencyBinding, BaseViewModel, ApplyForAgencyDialog>() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_apply_for_agency
    }

    override fun initView() {
        super.initView()
        viewBinding?.tvTel?.setText(tel)
        viewBinding?.tvOkApplyForAgency?.setOnClickListener(View.OnClickListener {
            dismiss()
        })

    }
}
