/*
 * Shows a checkout screen for one pricing package and starts a WeChat or Alipay payment for it.
 * The shown package details come from the shared PricingLiveData.defaultPricingData, and the
 * petitioner comes from StoreLiveData.payInfoSelectPetitionerLiveData; the view model holds
 * orderId, cardId and payType between steps. Tapping pay asks the view model to create an order,
 * and the createOrderLiveData observer hands the returned pay body to the chosen payment SDK. A
 * successful payment opens the success screen with the order id and closes this one.
 */
package com.norsavel.components.store.view.combo

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.telrenex.thirdparty.alipay.AliPayHelper
import com.telrenex.thirdparty.wechat.WechatPayHelper
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.R as AppR
import com.norsavel.components.store.databinding.ActivityPricingPayInfoBinding
import com.norsavel.components.store.storage.bean.PayBodyWechatInfo
import com.norsavel.components.store.storage.livedata.PricingLiveData
import com.norsavel.components.store.storage.livedata.StoreLiveData
import com.norsavel.components.store.viewmodel.PricingPayInfoVM
import com.tencent.mm.opensdk.modelbase.BaseResp

class PricingPayInfoActivity : BasePlusActivity<ActivityPricingPayInfoBinding, PricingPayInfoVM>(),
    View.OnClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.activity_pricing_pay_info
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(AppR.string.store_pricing_service_info_title)
    }

    /**
     * An orderId of 0, which is also the default when the extra is missing, means no existing
     * order. In that case the instalment and insurance flags are copied from the cached pricing
     * data, if any. Any other id makes the view model load that order instead.
     */
    override fun initViewModel() {
        super.initViewModel()
        viewModel?.orderId = intent.getIntExtra("orderId", 0)
        viewModel?.pricingId = intent.getIntExtra("pricingId", 0)

        if (viewModel != null && viewModel!!.orderId == 0) {
            val pricingInfo = PricingLiveData.defaultPricingData.value
            if (pricingInfo != null) {
                viewModel?.is_allow_instalment = pricingInfo.is_allow_instalment
                viewModel?.is_allow_insurance = pricingInfo.is_allow_insurance
            }
        } else {
            viewModel?.getOrderInfo()
        }
    }

    /**
     * The loading dialog opened here is closed by the first emission of either orderLiveData or
     * defaultPricingData in initViewObserver.
     */
    override fun initView() {
        setActivityBackgroundColor(-1)
        super.initView()
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()

        viewModel?.orderLiveData?.observe(this) {
            dismissLoadingDialog()
        }
        PricingLiveData.defaultPricingData.observe(this) {
            dismissLoadingDialog()
            it?.let { info ->
                viewBinding?.tvPricingName?.text = info.name
                viewBinding?.tvPricingType?.text = info.name
                // With insurance allowed (flag 1), insurance_price is shown as the amount; any
                // other value shows the plain price.
                if (PricingLiveData.defaultPricingData.value?.is_allow_insurance == 1)
                    viewBinding?.tvPricingMoney?.text = info.insurance_price
                else
                    viewBinding?.tvPricingMoney?.text = info.price
                viewBinding?.tvDeposit?.text =
                    ContextProvider.getString(AppR.string.store_pricing_service_pay_info_deposit) + info.deposit
                //分期
                viewBinding?.tvInfoStagesValue?.text =
                    if (info.is_allow_instalment == 1 && !TextUtils.isEmpty(PricingLiveData.stagesTitle))
                        PricingLiveData.stagesTitle
                    else
                        "未选择"
                //保险
                viewBinding?.tvInfoInsuranceValue?.text =
                    if (info.is_allow_insurance == 1)
                        "已选择"
                    else
                        "未选择"
                //保险年龄
                viewBinding?.tvInfoAgeValue?.text = info.age_group.title
                //医院
                viewBinding?.tvInfoHospitalValue?.text = info.hospital.name
                //押金
                viewBinding?.tvInfoDepositValue?.text = info.deposit
                //预约时间
                viewBinding?.tvInfoTimeValue?.text =
                    DateUtil.formatDateTime(info.create_time * 1000L, "yyyy-MM-dd")
            }
        }

        // Picking a petitioner stores its id in viewModel.cardId. The pay button refuses to
        // continue while that id is 0, so this observer is what unlocks payment.
        StoreLiveData.payInfoSelectPetitionerLiveData.observe(this) {
            it?.let { info ->
                viewBinding?.tvPetitionerTitle?.text =
                    ContextProvider.getString(AppR.string.store_pricing_service_info_petitioner)
                viewBinding?.tvPetitionerInfo?.setVisible()
                viewBinding?.tvPetitionerInfo?.text =
                    info.real_name + " " + info.mobile
                viewModel?.cardId = info.id
            }
        }

        // A successful result first saves the returned order_id, so that onPaySuccess forwards the
        // new order's id. The pay body's runtime type must match payType: a PayBodyWechatInfo for
        // 1, a String for 2, or the cast throws. With any other payType no payment starts, and the
        // dialog has already been dismissed.
        viewModel?.createOrderLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.result) {
                it.extInfo?.let { info ->
                    viewModel?.orderId = info.order_id
                    if (viewModel?.payType == 1) {
                        val body = info.pay_body as PayBodyWechatInfo
                        WechatPayHelper.doPay(
                            this@PricingPayInfoActivity,
                            body.appid,
                            body.partnerid,
                            body.prepayid,
                            body.noncestr,
                            body.timestamp,
                            body.sign,
                            object : WechatPayHelper.PayCallBack {
                                // On success, onPaySuccess opens the success screen before this
                                // activity finishes.
                                override fun onWechatSuccess(resp: BaseResp?) {
                                    ToastUtil.show(AppR.string.store_pay_success)
                                    onPaySuccess()
                                    finish()
                                }

                                // Errors and cancels only show a toast; the screen stays open so
                                // the user can try again.
                                override fun onWechatError(resp: BaseResp?) {
                                    ToastUtil.show(AppR.string.store_pay_fail)
                                }

                                override fun onWechatCancel(resp: BaseResp?) {
                                    ToastUtil.show(AppR.string.store_pay_cancel)
                                }

                            }
                        )
                    } else if (viewModel?.payType == 2) {
                        val orderStr = info.pay_body as String
                        AliPayHelper.doPay(
                            this@PricingPayInfoActivity,
                            orderStr,
                            object : AliPayHelper.AliPayCallBack {
                                override fun onSuccess() {
                                    ToastUtil.show(AppR.string.store_pay_success)
                                    onPaySuccess()
                                    finish()
                                }

                                // Shows the SDK's own message when it has one, falling back to the
                                // generic failure text when resultMsg is null or empty.
                                override fun onError(resultStatusCode: String?, resultMsg: String?) {
                                    if (TextUtils.isEmpty(resultMsg)) {
                                        ToastUtil.show(AppR.string.store_pay_fail)
                                    } else {
                                        ToastUtil.show(resultMsg)
                                    }
                                }

                                override fun onCancel() {
                                    ToastUtil.show(AppR.string.store_pay_cancel)
                                }

                            }
                        )
                    }
                }
            } else {
                ToastUtil.show(it.msg)
            }
        }
    }

    /**
     * The petitioner title and info views share one handler, so either one opens the petitioner
     * picker.
     */
    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vWechatPay?.setOnClickListener(this)
        viewBinding?.vAlipay?.setOnClickListener(this)
        viewBinding?.tvPetitionerTitle?.setOnClickListener(this)
        viewBinding?.tvPetitionerInfo?.setOnClickListener(this)
        viewBinding?.btnPay?.setOnClickListener(this)
        viewBinding?.ivLocation?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            // The petitioner can only be changed while orderId is 0, i.e. before an order exists.
            // The picked result comes back through payInfoSelectPetitionerLiveData.
            viewBinding?.tvPetitionerTitle, viewBinding?.tvPetitionerInfo -> {
                if (viewModel != null && viewModel!!.orderId == 0) {
                    ARouter.getInstance().build("/store/PricingPetitionerListActivity").navigation()
                }
            }
            // Highlights the WeChat option in the theme colour, resets the Alipay option to white
            // with a grey stroke, and records payType 1. The Alipay branch mirrors this with
            // payType 2.
            viewBinding?.vWechatPay -> {
                viewBinding?.cbBtnWx?.setRoundBackgroundColor(
                    ContextProvider.getColor(AppR.color.color_theme)
                )
                viewBinding?.cbBtnWx?.setRoundStrokeColor(
                    ContextProvider.getColor(AppR.color.color_transparency)
                )

                viewBinding?.cbBtnAlipay?.setRoundBackgroundColor(
                    ContextProvider.getColor(AppR.color.color_white)
                )
                viewBinding?.cbBtnAlipay?.setRoundStrokeColor(
                    ContextProvider.getColor(AppR.color.color_gray_95)
                )

                viewModel?.payType = 1
            }
            viewBinding?.vAlipay -> {
                viewBinding?.cbBtnAlipay?.setRoundBackgroundColor(
                    ContextProvider.getColor(AppR.color.color_theme)
                )
                viewBinding?.cbBtnAlipay?.setRoundStrokeColor(
                    ContextProvider.getColor(AppR.color.color_transparency)
                )

                viewBinding?.cbBtnWx?.setRoundBackgroundColor(
                    ContextProvider.getColor(AppR.color.color_white)
                )
                viewBinding?.cbBtnWx?.setRoundStrokeColor(
                    ContextProvider.getColor(AppR.color.color_gray_95)
                )

                viewModel?.payType = 2
            }
            // The check runs inside AppUtil.loginJumpFilter. If no petitioner has been chosen
            // (cardId 0), only a hint is shown. Otherwise the loading dialog stays up until
            // createOrderLiveData emits.
            viewBinding?.btnPay -> {
                AppUtil.loginJumpFilter {
                    if (viewModel != null && viewModel!!.cardId == 0) {
                        ToastUtil.show(AppR.string.store_pricing_service_pay_info_petitioner_empty)
                    } else {
                        showLoadingDialog()
                        viewModel?.createOrderAsync()
                    }
                }
            }
            // Opens the hospital detail page for the cached pricing's hospital_id; nothing happens
            // if no pricing data is cached yet.
            viewBinding?.ivLocation -> {
                PricingLiveData.defaultPricingData.value?.let {
                    ARouter.getInstance()
                        .build("/medicine/HospitalDetailActivity")
                        .withInt("_id", it.hospital_id)
                        .navigation()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Passes the current orderId under the key "_id", falling back to 0 when the view model is
     * null.
     */
    private fun onPaySuccess() {
        ARouter.getInstance()
            .build("/store/PricingPaySuccessActivity")
            .withInt("_id", viewModel?.orderId ?: 0)
            .navigation()
        finish()
    }

}
