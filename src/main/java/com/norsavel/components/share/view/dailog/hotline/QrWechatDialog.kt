/*
 * Shows a dialog whose image view loads the QR picture from url.
 */
package com.norsavel.components.share.view.dailog.hotline

import android.net.Uri

import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.share.R
import com.norsavel.components.share.databinding.DialogQrWechat1Binding

class QrWechatDialog(val url: String) : BaseDialog<DialogQrWechat1Binding, BaseViewModel, QrWechatDialog>() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_qr_wechat1
    }

    override fun initView() {
        super.initView()
        context?.let {
            // Runs only when the dialog has a context; the !! throws if viewBinding or its image
            // view is null at this point.
            ImageLoadUtil.loadAvatarPhoto(it, Uri.parse(url), viewBinding?.ivQrWechat!!)
        }
    }
}
