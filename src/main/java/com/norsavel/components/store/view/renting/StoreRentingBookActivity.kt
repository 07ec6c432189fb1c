/*
 * Runs the payment page for a rental booking, from the booking dates and guest fields through to
 * the payment result. Check-in, check-out and day count come from the intent. A nonzero order id
 * makes the view model load an existing order, which then fills and locks the fields; otherwise
 * the shared rental detail fills the page. Tapping pay checks the name and phone and asks the view
 * model to post the order. The reply starts a payment through the WeChat or Alipay helper, chosen
 * by the payType the two payment rows set, and every outcome navigates on and finishes.
 */
package com.norsavel.components.store.view.renting

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.telrenex.thirdparty.alipay.AliPayHelper
import com.telrenex.thirdparty.wechat.WechatPayHelper
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityRentingBookPayBinding
import com.norsavel.components.store.storage.bean.PayBodyWechatInfo
import com.norsavel.components.store.storage.livedata.StoreLiveData
import com.norsavel.components.store.viewmodel.renting.StoreRentingBookVM
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 租房预订的支付页面
 */
class StoreRentingBookActivity : BasePlusActivity<ActivityRentingBookPayBinding, StoreRentingBookVM>() {
    /**
     * Stays 1 when the intent has no "days" extra; it multiplies the unit price for the bottom
     * total.
     */
    private var days: Int = 1//预订天数
    /**
     * Millisecond timestamps, 0 until initView reads them; they are later sent with the order
     * request.
     */
    private var checkInTime = 0L //入住时间
    private var checkOutTime = 0L //退房时间

    override fun getLayoutResId(): Int {
        return R.layout.activity_renting_book_pay;
    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle(R.string.store_renting_book_pay_title);
    }

    override fun initViewModel() {
        super.initViewModel()
        // Both extras default to 0 when missing. A nonzero order id means an existing order is
        // being paid, so its details are loaded and arrive later through dataLiveData.
        viewModel?.rentingId = intent.getIntExtra("_id", 0);//来源于上个页面出租房屋的id
        //订单的id，不为0时加载订单信息
        viewModel?.order_id = intent.getIntExtra("order_id", 0)
        if (viewModel?.order_id != 0) {
            viewModel?.loadOrderInfo();
        }


    }

    override fun initView() {
        super.initView()
        // Missing extras fall back to the current time, so both dates would then show today.
        checkInTime = intent.getLongExtra("checkInTime", System.currentTimeMillis())
        checkOutTime = intent.getLongExtra("checkOutTime", System.currentTimeMillis())
        days = intent.getIntExtra("days", days)

        // Each date reads as month-day followed by whatever DateUtil.getWeek returns for the same
        // timestamp.
        viewBinding?.includeAddressTip?.tvCheckInDate?.text = DateUtil.formatDateTime(checkInTime, "MM-dd") + " " + DateUtil.getWeek(checkInTime)
        viewBinding?.includeAddressTip?.tvCheckOutDate?.text = DateUtil.formatDateTime(checkOutTime, "MM-dd") + " " + DateUtil.getWeek(checkOutTime)
        viewBinding?.includeAddressTip?.tvSelectDayCount?.text = "$days" + ContextProvider.getString(R.string.store_renting_detail_days)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Fills the page for a new booking from the shared rental detail. Since this LiveData is
        // shared, any later emission also rewrites these labels, even on an existing-order page.
        StoreLiveData.rentingDetailLiveData.observe(this) {
            days = intent.getIntExtra("days", days)
            if (it.result) {
                viewBinding?.includeAddressTip?.tvName?.text = it.extInfo?.title
                viewBinding?.includeAddressTip?.tvAddress?.text = it.extInfo?.address
                // The price is built as HTML so the "/ day" suffix after it is rendered grey.
                viewBinding?.tvPrice?.text = Html.fromHtml(
                    "¥" + it.extInfo?.price + "<font color ='#959595'>" + "  /  " + ContextProvider.getString(
                        R.string.store_renting_detail_days
                    ) + "</font>"
                );
                // The bottom total is unit price times days: a price of 200 for 3 days shows
                // "¥600.0", because the product is a Double. The !! operators throw if extInfo or
                // price is null.
                viewBinding?.includeBottom?.tvPrice?.text = "¥" + it.extInfo!!.price!!.toDouble() * days
            }
        }

        //订单详情信息
        viewModel?.dataLiveData?.observe(this) {
            // For an existing order, the name and phone are prefilled and set to TYPE_NULL so they
            // take no keyboard input. Both price labels show the order's actual price rather than
            // a computed total.
            if (it.result) {
                it.extInfo?.let {
                    viewBinding?.etName?.setInputType(InputType.TYPE_NULL)
                    viewBinding?.etPhone?.setInputType(InputType.TYPE_NULL);
                    viewBinding?.etName?.setText(it.resident)
                    viewBinding?.etPhone?.setText(it.mobile)
                    viewBinding?.includeAddressTip?.tvName?.text = it.apartment?.title
                    viewBinding?.includeAddressTip?.tvAddress?.text = it.apartment?.address
                    viewBinding?.tvPrice?.text = "¥" + it.actual_price
                    viewBinding?.includeBottom?.tvPrice?.text = "¥" + it.actual_price;
                }
            }
        }

        viewModel?.orderLiveData?.observe(this) { response ->
            if (response.result) {
                response.extInfo?.let {
                    // Saving the returned id matters: the map button reads order_id to choose its
                    // coordinate source, and the success paths pass this id on.
                    viewModel?.order_id = it.order_id
                    // payType picks both the cast of pay_body and the payment SDK. Any value other
                    // than 1 or 2 starts no payment.
                    if (viewModel?.payType == 1) {
                        // The cast throws if the server's pay_body is not a PayBodyWechatInfo.
                        val wechatPayInfo = it.pay_body as PayBodyWechatInfo
                        WechatPayHelper.doPay(this, wechatPayInfo.appid, wechatPayInfo.partnerid, wechatPayInfo.prepayid, wechatPayInfo.noncestr, wechatPayInfo.timestamp, wechatPayInfo.sign, object : WechatPayHelper.PayCallBack {
                            // Success opens the order detail with the id as a string. Failure and
                            // cancel instead open the order list with _type 4. Every branch
                            // finishes this page.
                            override fun onWechatSuccess(resp: BaseResp) {
                                ToastUtil.show(R.string.store_pay_success)
                                ARouter.getInstance().build("/store/StoreRentingOrderDetailActivity").withString("_id", it.order_id.toString()).navigation()
                                finish()
                            }

                            override fun onWechatError(resp: BaseResp) {
                                ToastUtil.show(R.string.store_pay_fail)
                                ARouter.getInstance().build("/store/MineIndentActivity").withInt("_type", 4).navigation()
                                finish()
                            }

                            override fun onWechatCancel(resp: BaseResp) {
                                ToastUtil.show(R.string.store_pay_cancel)
                                ARouter.getInstance().build("/store/MineIndentActivity").withInt("_type", 4).navigation()
                                finish()
                            }
                        })
                    } else if (viewModel?.payType == 2) {
                        // For Alipay, pay_body must be the order string itself, which is passed
                        // straight to AliPayHelper.
                        val alipayPayInfo = it.pay_body as String
                        AliPayHelper.doPay(this, alipayPayInfo, object : AliPayHelper.AliPayCallBack {
                            override fun onSuccess() {
                                ToastUtil.show(R.string.store_pay_success)
                                ARouter.getInstance().build("/store/StoreRentingOrderDetailActivity").withString("_id", it.order_id.toString()).navigation()
                                finish()
                            }

                            override fun onError(code: String?, msg: String?) {
                                // The SDK's own message is shown when it has one; otherwise the
                                // generic failure text is shown.
                                if (TextUtils.isEmpty(msg)) {
                                    ToastUtil.show(R.string.store_pay_fail)
                                } else {
                                    ToastUtil.show(msg)
                                }
                                ARouter.getInstance().build("/store/MineIndentActivity").withInt("_type", 4).navigation()
                                finish()
                            }

                            override fun onCancel() {
                                ToastUtil.show(R.string.store_pay_cancel)
                                ARouter.getInstance().build("/store/MineIndentActivity").withInt("_type", 4).navigation()
                                finish()
                            }
                        })
                    }
                }

            } else {
                // A failed order request only shows the server message and keeps the page open, so
                // the user can retry.
                ToastUtil.show(response.msg)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.includeBottom?.tvBalance?.setOnClickListener {
            AppUtil.onClickSynchronized {
                AppUtil.loginJumpFilter {
                    val userName = viewBinding?.etName?.text.toString();
                    val phone = viewBinding?.etPhone?.text.toString();
                    // The name is checked before the phone, so only the first empty field is
                    // reported. The order is posted only when both hold text.
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtil.show(R.string.store_renting_book_check_in_user_empty)
                    } else if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show(R.string.store_renting_book_check_in_phone_empty)
                    } else {
                        viewModel?.postRentingOrderAsync(checkInTime, checkOutTime, userName, phone);
                    }
                }
            }
        }

        //地图导航
        viewBinding?.includeAddressTip?.tvMap?.setOnClickListener {
            AppUtil.onClickSynchronized {
                var latitude: String? = null;
                var longitude: String? = null;
                var title: String? = null;
                // Order id 0 means a new booking, so coordinates come from the shared rental
                // detail. Otherwise they come from the loaded order's apartment. If the chosen
                // data has not loaded yet, the values stay null.
                if (viewModel?.order_id == 0) {
                    StoreLiveData.rentingDetailLiveData.value?.let {
                        latitude = it.extInfo?.latitude;
                        longitude = it.extInfo?.longitude;
                        title = it.extInfo?.title;
                    }
                } else {
                    viewModel?.dataLiveData?.value?.let {
                        latitude = it.extInfo?.apartment?.latitude;
                        longitude = it.extInfo?.apartment?.longitude;
                        title = it.extInfo?.apartment?.title;
                    }
                }
                // If the package is installed, a route is requested from "my location" to the
                // destination coordinates, with the app name and title URI-encoded.
                if (AppUtil.checkAppInstalled(this, "com.autonavi.minimap")) {
                    val intent = Intent("android.intent.action.VIEW")
                    //将功能Scheme以URI的方式传入data
                    intent.setPackage("com.autonavi.minimap")
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    val uri =
                        Uri.parse("androidamap://route?sourceApplication=" + Uri.encode(AppUtil.getAppName()) + "&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(title) + "&dev=0&m=0&t=1")
                    intent.data = uri
                    startActivity(intent)
                } else {
                    // As a fallback, a generic geo: intent is sent. If no app handles it,
                    // startActivity throws, which is caught and shown as a toast.
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("geo:$latitude,$longitude?q=" + Uri.encode(title))
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.show("您手机未安装高德地图")
                    }
                }
            }
        }
        //微信支付
        viewBinding?.vWechatPay?.setOnClickListener {
            // 1 means WeChat and 2 means Alipay. Each row fills its own round button with the
            // theme color and resets the other to white with a grey stroke, so the two behave like
            // a radio pair.
            viewModel?.payType = 1;
            viewBinding?.cbBtnWx?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_theme))
            viewBinding?.cbBtnWx?.setRoundStrokeColor(0)
            viewBinding?.cbBtnAlipay?.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            viewBinding?.cbBtnAlipay?.setRoundBackgroundColor(Color.WHITE)
        }
        //支付宝支付
        viewBinding?.vAlipay?.setOnClickListener {
            viewModel?.payType = 2;
            viewBinding?.cbBtnAlipay?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_theme))
            viewBinding?.cbBtnAlipay?.setRoundStrokeColor(0)
            viewBinding?.cbBtnWx?.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            viewBinding?.cbBtnWx?.setRoundBackgroundColor(Color.WHITE)
        }

        viewBinding?.includeAddressTip?.tvService?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // The web page opens only when the app config has loaded and holds a
                // customer-service URL; otherwise the tap does nothing.
                AppConfig.appConfigLiveData.value?.let {
                    it.customer_service?.url?.let { webLink ->
                        ARouter.getInstance().build("/browser/WebActivity").
                        withString("_web_link",webLink).navigation()

                    }
                }
            }
        }

    }

}
