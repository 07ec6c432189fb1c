/*
 * A three-choice dialog that reports which control was tapped through call: 0 for close, 1 for
 * tvNo and 2 for tvOk. Each handler dismisses first and then invokes the callback, so the callback
 * runs once the dialog is already closing.
 */
package com.norsavel.components.information.view.dailog

import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.DailogQuestionnaireBinding

class QuestionnaireDailog(var call:(Int)->Unit) : BaseDialog<DailogQuestionnaireBinding, BaseViewModel, QuestionnaireDailog>() {

    override fun getLayoutResId() = R.layout.dailog_questionnaire

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            ivClose.setOnClickListener {
                dismiss()
                call(0)
            }
            tvNo.setOnClickListener {
                dismiss()
                call(1)
            }
            tvOk.setOnClickListener {
                dismiss()
                call(2)
            }
        }
    }

}
