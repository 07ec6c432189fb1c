/*
 * Bottom dialog that shows the user's promotion QR code and a four-column grid with two share
 * targets, WeChat friends and Moments. initView asks the user service for the code text through a
 * callback, stores it in qrcode and draws it as a 400 by 400 image. A tap on a target builds a
 * poster from a bundled background with a 179 by 179 code drawn onto it and sends it through
 * WechatShareHelper. The poster encodes whatever qrcode holds at tap time, which stays empty until
 * the callback has set it.
 */
package com.norsavel.components.share.view.dailog

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.telrenex.thirdparty.wechat.WechatShareHelper
import com.norsavel.base.common.utils.getActivity
import com.norsavel.base.common.widget.recyleView.item.BaseItemAdapter
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.ImageUtil
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.share.R
import com.norsavel.components.share.databinding.DialogQrCodeShareBinding
import com.norsavel.components.share.view.QrCodeShareItem
import com.xuexiang.xqrcode.XQRCode

/**
 *  分享二维码
 */
class QrCodeShareDialog : BasePlusBottomDialog<QrCodeShareDialog, DialogQrCodeShareBinding, BaseViewModel>() {
    override fun getExLayoutResId(): Int = R.layout.dialog_qr_code_share
    /**
     * Written only by the service callback and only with a non-empty code.
     */
    var qrcode: String = ""
    private lateinit var mAdapter: BaseItemAdapter<QrCodeShareItem>
    override fun initView() {
        super.initView()
        ServiceFactory.getUserService()?.getSpreadQrcode {
            // An empty code leaves both qrcode and the image view unchanged.
            if (!TextUtils.isEmpty(it.qrcode)) {
                qrcode = it.qrcode
                exViewBinding?. ivQrCode?.setImageBitmap(
                    XQRCode.createQRCodeWithLogo(
                        it.qrcode, 400, 400, null
                    )
                )
            }
        }
        mAdapter = BaseItemAdapter<QrCodeShareItem>()
        exViewBinding?.apply {
            ivQrCodeDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    dismiss()
                }
            })
            val layoutManager = GridLayoutManager(context, 4)
            rvQrCodeShare.layoutManager = layoutManager
            // Items are set before the adapter is attached, so the grid first lays out with both
            // targets.
            mAdapter.items = bindItems()
            rvQrCodeShare.adapter = mAdapter
        }
    }
    private fun bindItems(): List<QrCodeShareItem> {
        // Each lambda fixes its own flag and ignores the position, so the list order only affects
        // layout.
        val list: MutableList<QrCodeShareItem> = CollectionUtils.newArrayList(
            QrCodeShareItem(
                "微信好友",
                R.drawable.ic_share_wechat
            ) { shareQr(false) },
            QrCodeShareItem("朋友圈", R.drawable.ic_share_circle
            ) { shareQr(true) }
        )
        return list
    }
    /**
     * isFavorite is true for Moments and false for friends, passed as the second WechatShareHelper
     * argument.
     */
    private fun shareQr(isFavorite: Boolean) {
        var bitmap: Bitmap = ImageUtils.drawable2Bitmap(
            ResourceUtils.getDrawable(R.drawable.ic_share_qr_code)
        )
        var bitmap1: Bitmap = XQRCode.createQRCodeWithLogo(
            qrcode, 179, 179, null
        )
        // The code bitmap is merged into the background at the offsets 159 and 1870, and the
        // result is scaled to 720 by 1280 before sharing.
        var bitmap2: Bitmap = ImageUtils.compressByScale(
            ImageUtil.mergeBitmap(bitmap, bitmap1, 159,1870), 720, 1280)
        // Both non-null assertions throw if the dialog has no context or the context yields no
        // activity.
        WechatShareHelper(
            getActivity(context!!)!!,
            isFavorite
        ).shareImage(bitmap2)
    }
}
