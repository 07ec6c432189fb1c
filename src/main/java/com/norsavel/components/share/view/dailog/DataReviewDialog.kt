/*
 * Dialog that shows the account holder, bank, card number and order price of the given Account,
 * with a button that copies the card number and one that just closes.
 */
package com.norsavel.components.share.view.dailog

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.medial.storage.bean.Account
import com.norsavel.base.medial.utils.ClipboardUtil
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.share.R
import com.norsavel.components.share.databinding.DialogDataReviewBinding

/**
 *  分享数据审核
 */
 class DataReviewDialog(
    var payPemind: Account,
) : BaseDialog<DialogDataReviewBinding, BaseViewModel, DataReviewDialog>() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_data_review
    }
    override fun initView() {
        super.initView()
        // With no binding, no text is filled in and neither button gets a listener.
        viewBinding?.apply {
            tvAccountName.text = payPemind.account_name
            tvBankName.text = payPemind.bank_name
            tvBankNum.text = payPemind.bank_num
            // The price is printed as stored, followed by the yuan sign, for example 25 becomes
            // "25元".
            tvOrderPrice.text = "${payPemind.order_price}元"
            tvCopyNum.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Copying puts bank_num on the clipboard, shows a long toast and closes the
                    // dialog in one tap.
                    ClipboardUtil.put(context, payPemind.bank_num)
                    ToastUtils.showLong("卡号已复制")
                    dismiss()
                }
            })
            tvOk.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    dismiss()
                }
            })
        }
    }
}
