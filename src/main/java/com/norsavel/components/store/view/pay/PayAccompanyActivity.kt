/*
 * Shows the summary of a hospital accompany order passed in as an intent extra, lets the user
 * choose WeChat Pay (payType 1) or Alipay (payType 2), and submits the order through
 * PayShortcutVM. The flow runs click, then submit, then the observed result, then the payment SDK.
 * On confirm, the view model submits the order. The observer on greenOrderSubmitLiveData then
 * opens the chosen payment SDK with the returned pay body. A successful payment opens the success
 * screen and closes every activity above the main screen.
 */
package com.norsavel.components.store.view.pay

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.telrenex.thirdparty.alipay.AliPayHelper
import com.telrenex.thirdparty.wechat.WechatPayHelper
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityPayShortcutBinding
import com.norsavel.components.store.storage.bean.PayBodyWechatInfo
import com.norsavel.components.store.viewmodel.pay.PayShortcutVM
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * The view model holds the shared state: the selected payType, the order bean read from the
 * intent, and the orderId returned on submission.
 */
class PayAccompanyActivity : BaseBoostActivity<ActivityPayShortcutBinding, PayShortcutVM>() {

    override fun getLayoutResId() = R.layout.activity_pay_shortcut

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this)
        .setTitle("支付")

    override fun initView() {
        super.initView()
        viewBinding?.run {
            // All three clicks are debounced and routed to onDebouncingClick.
            applyDebouncingClickListener(vWechatPay, vAlipay, tvOk)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.run {
            // The cast allows null, so if the extra is missing the binding block below is skipped
            // entirely; an extra of another type throws ClassCastException.
            hospitalCarrierBean = intent.getSerializableExtra("act_hospital_carrier") as HospitalCarrierBean?
        }
        viewModel?.hospitalCarrierBean?.run {
            viewBinding?.run {
                // The image is loaded only when the picture string is non-null and non-empty.
                hospitalPicture
                    .takeUnless { TextUtils.isEmpty(it) }
                    ?.let {
                        ImageLoadUtil.loadAvatarPhoto(this@PayAccompanyActivity, Uri.parse(it), ivPicture)
                    }
                tvHospitalName.text = hospitalName
                // The plain price view is hidden, and the price is shown in tvServicePrice1 with a
                // yuan sign, e.g. 99 becomes ￥99.
                tvServicePrice.setGone()
                tvServicePrice1.text = "￥$service_price"

                // The patient and phone rows become visible only when a card user name is present;
                // otherwise they keep their layout visibility.
                cardUserName
                    .takeUnless { TextUtils.isEmpty(it) }
                    ?.let {
                        tvDoctorName.setVisible()
                        tvDoctorName.text = "就诊人：$it"

                        tvMobile.setVisible()
                        tvMobile.text = "联系电话：$phone"
                    }
                date
                    ?.let {
                        tvTime.text = "预约时间：${DateUtil.formatDateTime(it, "yyyy-MM-dd")}"
                    }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Fires after accompanyOrderSubmit, and dismisses the loading dialog shown when confirm
        // was tapped.
        viewModel?.greenOrderSubmitLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.result) {
                it.extInfo?.run {
                    // The order id is stored before paying so that onPaySuccess can pass it to the
                    // success screen.
                    viewModel?.orderId = order_id

                    // Only payType 1 and 2 start a payment. The type of pay_body follows the
                    // choice: a PayBodyWechatInfo for WeChat and a String order string for Alipay.
                    if (viewModel?.payType == 1) {
                        // 微信支付
                        with(pay_body as PayBodyWechatInfo) {
                            WechatPayHelper.doPay(
                                this@PayAccompanyActivity,
                                appid, partnerid, prepayid, noncestr, timestamp, sign,
                                object : WechatPayHelper.PayCallBack {
                                    override fun onWechatSuccess(resp: BaseResp?) {
                                        ToastUtil.show(R.string.store_pay_success)

                                        // Navigation happens before finish, so the success screen
                                        // is launched while this activity still exists.
                                        onPaySuccess()
                                        finish()
                                    }

                                    // Cancel and error only show a toast and leave this screen
                                    // open.
                                    override fun onWechatCancel(resp: BaseResp?) {
                                        ToastUtil.show(R.string.store_pay_cancel)
                                    }

                                    override fun onWechatError(resp: BaseResp?) {
                                        ToastUtil.show(R.string.store_pay_fail)
                                    }
                                }
                            )
                        }
                    } else if (viewModel?.payType == 2) {
                        // 支付宝支付
                        AliPayHelper.doPay(this@PayAccompanyActivity, pay_body as String, object : AliPayHelper.AliPayCallBack {
                            override fun onSuccess() {
                                ToastUtil.show(R.string.store_pay_success)

                                onPaySuccess()
                                finish()
                            }

                            override fun onCancel() {
                                ToastUtil.show(R.string.store_pay_cancel)
                            }

                            // The SDK's memo text is preferred, with the generic failure message
                            // as a fallback when the memo is null or empty.
                            override fun onError(resultStatus: String?, memo: String?) {
                                if (TextUtils.isEmpty(memo)) {
                                    ToastUtil.show(R.string.store_pay_fail)
                                } else {
                                    ToastUtil.show(memo)
                                }
                            }
                        })
                    }
                }
            } else {
                // A failed submission shows the server's message, and no payment is attempted.
                ToastUtil.show(it.msg)
            }
        }
    }

    /**
     * Opens the success route with act_type 1 and the stored order id, or 0 if none is set. The
     * main activity is looked up by class name, which throws ClassNotFoundException if it is
     * absent. finishToActivity with false closes the activities above it but keeps it.
     */
    private fun onPaySuccess() {
        ARouter.getInstance()
            .build("/store/ShortcutPaySuccessActivity")
            .withInt("act_type", 1)
            .withInt("_id", viewModel?.orderId ?: 0)
            .navigation()

        // 关闭到主页为止的页面
        val aClass = Class.forName("com.norsavel.app.view.MainActivity") as Class<out Activity>
        aClass.let {
            ActivityUtils.finishToActivity(it, false)
        }
    }

    /**
     * The two payment rows work as a radio pair: the tapped one is filled with the theme colour,
     * and the other is reset to a white fill with a gray stroke.
     */
    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)

        viewBinding?.run {
            if (view == vWechatPay) {
                cbBtnWx.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_theme))
                cbBtnWx.setRoundStrokeColor(ContextProvider.getColor(R.color.color_transparency))
                cbBtnAlipay.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_white))
                cbBtnAlipay.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))

                viewModel?.payType = 1
            } else if (view == vAlipay) {
                cbBtnAlipay.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_theme))
                cbBtnAlipay.setRoundStrokeColor(ContextProvider.getColor(R.color.color_transparency))
                cbBtnWx.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_white))
                cbBtnWx.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))

                viewModel?.payType = 2
            } else if (view == tvOk) {
                // Submission happens only when an order bean exists. phone, hospitalId, date and
                // cardId must be non-null, or the !! throws. A date of 1700000000123 ms is sent as
                // 1700000000. An accompanyId of "7" sends 7, while a null or non-numeric value
                // such as "abc" sends 1.
                viewModel?.run {
                    hospitalCarrierBean?.run {
                        showLoadingDialog()
                        accompanyOrderSubmit(
                            phone!!,
                            payType,
                            hospitalId!!,
                            date!! / 1000, // seconds, as the order detail reads it
                            cardId!!,
                            accompanyId?.toIntOrNull() ?: 1,
                            remarks,
                        )
                    }
                }
            }
        }
    }
}
