/*
 * Dialog that loads the image at the given url into its QR image view through the avatar loading
 * helper.
 */
package com.norsavel.components.store.view.dailog

import android.net.Uri
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.DialogQrWechatBinding

class QrWechatDialog( val url: String) : BaseDialog<DialogQrWechatBinding, BaseViewModel, QrWechatDialog>() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_qr_wechat
    }

    override fun initView() {
        super.initView()
        // The image is loaded only when the dialog has a context; otherwise nothing is loaded.
        context?.let {
            ImageLoadUtil.loadAvatarPhoto(it,Uri.parse(url),viewBinding!!.ivQrWechat)
        }
    }
}
