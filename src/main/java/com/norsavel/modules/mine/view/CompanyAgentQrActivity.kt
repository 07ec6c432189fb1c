/*
 * Shows the user's promotion QR code with the company logo, service number, avatar and nickname,
 * and shares it to WeChat as a single composite image. initViewObserver makes two user-service
 * requests that fill the views and store the QR payload in qrcodeStr. A click on either WeChat
 * button builds the composite from a drawable resource, bitmaps taken from the on-screen views and
 * a newly drawn QR code, then hands it to WechatShareHelper.
 */
package com.norsavel.modules.mine.view

import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.telrenex.thirdparty.wechat.WechatShareHelper
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ImageUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityCompanyAgentQrBinding
import com.xuexiang.xqrcode.XQRCode

//分享二维码
class CompanyAgentQrActivity : BaseBoostActivity<ActivityCompanyAgentQrBinding, BaseViewModel>() {

    /**
     * Set from the getSpreadQrcode callback and reused on click to draw the QR again at the share
     * size.
     */
    var qrcodeStr = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_company_agent_qr
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("我的二维码")
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            // Both buttons go through onDebouncingClick.
            applyDebouncingClickListener(tvWechat1, tvWechat2)
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        ServiceFactory.userService?.getSpreadQrcode {
            viewBinding?.apply {
                ivQrCode.setImageBitmap(
                    XQRCode.createQRCodeWithLogo(
                        it.qrcode,
                        214,
                        214,
                        null
                    )
                )
                qrcodeStr = it.qrcode
                // If the response has no mobile, a fixed hotline number is shown instead.
                tvMobile.text = "服务热线：${it.mobile ?: "400-000-0000"}"
                ImageLoadUtil.loadDefaultImage(
                    this@CompanyAgentQrActivity,
                    Uri.parse(it.company_logo),
                    ivLogo, 0, 80.dpToPxOffset()
                )
            }
        }
        ServiceFactory.userService?.getMineUserInfo {
            viewBinding?.apply {
                ImageLoadUtil.loadAvatarPhoto(this@CompanyAgentQrActivity, Uri.parse(it.getAvatarUrl()), ivAvatar)
                tvNikeName?.text = it.nickname
            }
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {
            // The composite is rebuilt on every click, using whatever ivLogo and tvMobile show at
            // that moment.
            val logoBitmap = ImageUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.ic_share_qr_code))
            val qrCodeBitmap = XQRCode.createQRCodeWithLogo(
                qrcodeStr,
                179,
                179,
                null
            )
            val logoViewBitmap = ImageUtils.view2Bitmap(ivLogo)
            val nikeNameBitmap = ImageUtils.view2Bitmap(tvMobile)
            // The x offset depends on the logo view's width, for example 818 - 200 = 618 for a
            // logo 200 pixels wide.
            var bitmap = ImageUtil.mergeBitmap(logoBitmap, logoViewBitmap, 818 - logoViewBitmap.width, 87)
            bitmap = ImageUtil.mergeBitmap(bitmap, nikeNameBitmap, 363, 1903)
            bitmap = ImageUtil.mergeBitmap(bitmap, qrCodeBitmap, 159, 1870)
            // Scales the merged image to 720 by 1280 before sharing.
            bitmap = ImageUtils.compressByScale(bitmap, 720, 1280)
            // tvWechat1 creates the helper with false and tvWechat2 with true; otherwise the two
            // buttons share the same image.
            when (view) {
                tvWechat1 -> {
                    WechatShareHelper(this@CompanyAgentQrActivity, false).shareImage(bitmap)
                }
                tvWechat2 -> {
                    WechatShareHelper(this@CompanyAgentQrActivity, true).shareImage(bitmap)
                }
            }
        }
    }
}
