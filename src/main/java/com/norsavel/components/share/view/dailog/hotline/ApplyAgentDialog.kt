/*
 * A bottom sheet of three contact options that closes itself and hands the caller a code for the
 * tapped one. The codes are 1 for hotline, 2 for the WeChat QR row and 3 for online service, and
 * the caller's call lambda decides what each code opens.
 */
package com.norsavel.components.share.view.dailog.hotline

import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.share.R
import com.norsavel.components.share.databinding.DialogApplyAgentBinding

class ApplyAgentDialog(var applyQrWechatText: String? = null, var call: (Int) -> Unit) :
    BasePlusBottomDialog<ApplyAgentDialog, DialogApplyAgentBinding, BaseViewModel>() {

    override fun getExLayoutResId(): Int {
        return R.layout.dialog_apply_agent
    }

    override fun initView() {
        super.initView()
        getExViewBinding()?.let {
            // Only null falls back to the built-in label; any other value, blank included, is
            // shown.
            it.tvApplyQrWechat.text = if (applyQrWechatText == null) {
                "官方微信"
            } else {
                applyQrWechatText!!
            }

            it.tvApplyHotline.setOnClickListener {
                dismiss()
                call.invoke(1)
            }
            it.tvApplyQrWechat.setOnClickListener {
                dismiss()
                call.invoke(2)
            }
            it.tvApplyOnlineService.setOnClickListener {
                dismiss()
                call.invoke(3)
            }
        }
    }

}
