/*
 * Shows a booking summary passed in through the intent, lets the user choose WeChat or Alipay,
 * submits the order, and then starts the matching payment SDK. initViewModel reads the
 * HospitalCarrierBean into the view model and fills the views. onDebouncingClick records the
 * choice in viewModel.payType and sends greenOrderSubmit. The observer in initViewObserver takes
 * the response, stores orderId and hands pay_body to the SDK helper. On success it routes to the
 * success screen and unwinds the back stack to MainActivity. If payType is neither 1 nor 2 when
 * the response arrives, no payment is started.
 */
package com.norsavel.components.store.view.pay

import android.app.Activity
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.telrenex.thirdparty.alipay.AliPayHelper
import com.telrenex.thirdparty.wechat.WechatPayHelper
import com.norsavel.base.common.utils.ContextProvider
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

class PayShortcutActivity : BaseBoostActivity<ActivityPayShortcutBinding, PayShortcutVM>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_pay_shortcut
    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle("支付")
    }

    override fun initView() {
        super.initView()
        viewBinding?.run {
            // All three views route their clicks to onDebouncingClick, so each click's result
            // depends on which view it matches there.
            applyDebouncingClickListener(vWechatPay, vAlipay, tvOk)
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // Absent the "act_hospital_carrier" extra, this is null, so the fill block below is
        // skipped and later clicks on tvOk do nothing.
        viewModel?.hospitalCarrierBean =
            intent.getSerializableExtra("act_hospital_carrier") as HospitalCarrierBean?

        viewModel?.hospitalCarrierBean?.let { hospitalCarrierBean ->
            viewBinding?.run {
                // The picture loads only for a non-empty string; otherwise ivPicture keeps
                // whatever the layout sets.
                hospitalCarrierBean.hospitalPicture?.takeIf { it.isNotEmpty() }?.let {
                    ImageLoadUtil.loadAvatarPhoto(
                        this@PayShortcutActivity,
                        Uri.parse(it),
                        ivPicture
                    )
                }

                tvHospitalName.text = hospitalCarrierBean.hospitalName
                tvServicePrice.text = "￥${hospitalCarrierBean.service_price}"
                tvServicePrice1.text = "￥${hospitalCarrierBean.service_price}"

                // tvDoctorName is made visible only here, so without a doctor name it keeps its
                // layout visibility.
                hospitalCarrierBean.doctorName?.takeIf { it.isNotEmpty() }?.let {
                    tvDoctorName.setVisible()
                    tvDoctorName.text = it
                }
                // The job title is appended in full-width brackets even when no doctor name was
                // set above.
                hospitalCarrierBean.job_name?.takeIf { it.isNotEmpty() }?.let {
                    tvDoctorName.append("（${it}）")
                }
                // date is treated as milliseconds; the submit path divides the same value by 1000.
                hospitalCarrierBean.date?.let { data ->
                    tvTime.text =
                        "预约时间：${DateUtil.formatDateTime(data, "yyyy.MM.dd")}"
                }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Every response dismisses the loading dialog shown by the tvOk click, whether the order
        // succeeded or not.
        viewModel?.greenOrderSubmitLiveData?.observe(
            this
        ) { response ->
            dismissLoadingDialog()
            if (response.result) {
                response.extInfo?.run {
                    // Kept on the view model so onPaySuccess can pass it to the success screen.
                    viewModel?.orderId = order_id
                    // payType is read when the response arrives, not when the order was submitted,
                    // so the selection current at that moment picks the SDK.
                    if (viewModel?.payType == 1) {
                        // For WeChat, pay_body must be a PayBodyWechatInfo; for Alipay it must be
                        // a String. Any other shape makes the cast throw ClassCastException.
                        WechatPayHelper.doPay(
                            this@PayShortcutActivity,
                            (pay_body as PayBodyWechatInfo).appid,
                            (pay_body as PayBodyWechatInfo).partnerid,
                            (pay_body as PayBodyWechatInfo).prepayid,
                            (pay_body as PayBodyWechatInfo).noncestr,
                            (pay_body as PayBodyWechatInfo).timestamp,
                            (pay_body as PayBodyWechatInfo).sign,
                            object : WechatPayHelper.PayCallBack {
                                override fun onWechatSuccess(baseResp: BaseResp) {
                                    ToastUtil.show(R.string.store_pay_success)
                                    // Both success paths toast, navigate, then finish. Error and
                                    // cancel leave the screen open, so pressing tvOk again sends
                                    // greenOrderSubmit again.
                                    onPaySuccess()
                                    finish()
                                }

                                override fun onWechatError(baseResp: BaseResp) {
                                    ToastUtil.show(R.string.store_pay_fail)
                                }

                                override fun onWechatCancel(baseResp: BaseResp) {
                                    ToastUtil.show(R.string.store_pay_cancel)
                                }
                            })
                    } else if (viewModel?.payType == 2) {
                        AliPayHelper.doPay(
                            this@PayShortcutActivity,
                            pay_body as String,
                            object : AliPayHelper.AliPayCallBack {
                                override fun onSuccess() {
                                    ToastUtil.show(R.string.store_pay_success)
                                    onPaySuccess()
                                    finish()
                                }

                                override fun onError(code: String?, msg: String?) {
                                    // The SDK's own message is preferred; the generic failure
                                    // string is used only when it is null or empty.
                                    if (msg.isNullOrEmpty())
                                        ToastUtil.show(R.string.store_pay_fail)
                                    else ToastUtil.show(msg)
                                }

                                override fun onCancel() = ToastUtil.show(R.string.store_pay_cancel)
                            })
                    }
                }
            } else {
                // A failed order submission shows the response's message and starts no payment.
                ToastUtil.show(response.msg)
            }
        }
    }

    private fun onPaySuccess() {
        // Passes the stored order id under "_id", falling back to 0 when the view model or id is
        // missing.
        ARouter.getInstance().build("/store/ShortcutPaySuccessActivity")
            .withInt("_id", viewModel?.orderId ?: 0).navigation()

        // The class is looked up by name at runtime, so Class.forName throws
        // ClassNotFoundException if it is absent. With false, MainActivity stays open and only the
        // activities above it are finished.
        ActivityUtils.finishToActivity(
            Class.forName("com.norsavel.app.view.MainActivity") as Class<out Activity>,
            false
        )
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        // Each branch matches by equality against the bound views; with a null viewBinding, no
        // branch matches.
        when (view) {
            viewBinding?.vWechatPay -> {
                // The chosen button gets the theme fill and a transparent stroke, and the other is
                // reset to a white fill with a gray stroke, so the two work as a radio pair.
                viewBinding?.cbBtnWx?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_theme))
                viewBinding?.cbBtnWx?.setRoundStrokeColor(
                    ContextProvider.getColor(
                        R.color.color_transparency
                    )
                )
                viewBinding?.cbBtnAlipay?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_white))
                viewBinding?.cbBtnAlipay?.setRoundStrokeColor(
                    ContextProvider.getColor(
                        R.color.color_gray_95
                    )
                )

                viewModel?.payType = 1
            }
            viewBinding?.vAlipay -> {
                viewBinding?.cbBtnAlipay?.setRoundBackgroundColor(
                    ContextProvider.getColor(
                        R.color.color_theme
                    )
                )
                viewBinding?.cbBtnAlipay?.setRoundStrokeColor(
                    ContextProvider.getColor(
                        R.color.color_transparency
                    )
                )
                viewBinding?.cbBtnWx?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_white))
                viewBinding?.cbBtnWx?.setRoundStrokeColor(
                    ContextProvider.getColor(
                        R.color.color_gray_95
                    )
                )

                viewModel?.payType = 2
            }
            viewBinding?.tvOk -> {
                viewModel?.hospitalCarrierBean?.let { hospitalCarrierBean ->
                    showLoadingDialog()
                    // Null ids fall back to 0. The time goes from milliseconds to seconds, e.g.
                    // 86_400_000 becomes 86400, and a null date sends 0.
                    viewModel?.greenOrderSubmit(
                        hospitalCarrierBean.cardId?.toInt() ?: 0,
                        // appointment time in seconds
                        ((hospitalCarrierBean.date ?: 0L) / 1000).toInt(),
                        hospitalCarrierBean.hospitalId?.toInt() ?: 0,
                        hospitalCarrierBean.doctorId?.toInt() ?: 0
                    )
                }
            }
        }
    }
}
