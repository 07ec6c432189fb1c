/*
 * Shows the content string given at construction in a dialog and closes it when the OK view is
 * tapped. The text is set only in initView, so content cannot change once the dialog is built.
 */
package com.norsavel.modules.mine.view.dialog

import android.view.View

import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.DialogExtendExplainBinding

class ExtendExplainDialog(val content: String) :
    BaseDialog<DialogExtendExplainBinding, BaseViewModel, ExtendExplainDialog>() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_extend_explain
    }

    override fun initView() {
        super.initView()
        viewBinding?.tvContentExtendExplain?.setText(content)
        viewBinding?.tvOkExtendExplain?.setOnClickListener(View.OnClickListener {
            dismiss()
        })

    }
}
