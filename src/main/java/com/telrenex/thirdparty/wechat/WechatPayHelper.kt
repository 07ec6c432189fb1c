/*
 * Starts a WeChat payment and sends its result to a listener. doPay stores the listener, registers
 * the app and sends a PayReq built from the given order fields. The SDK response later reaches
 * wxCall, which chooses a listener method. Only pay-type responses are dispatched, and the
 * listener is never cleared.
 */
package com.telrenex.thirdparty.wechat

import android.app.Activity
import com.norsavel.base.medial.utils.ToastUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatPayHelper {
    interface PayCallBack : WechatPayCallBack

    var listener: PayCallBack? = null
    lateinit var wxapi: IWXAPI

    /**
     * An errCode of 0 maps to success, ERR_USER_CANCEL maps to cancel, and any other code maps to
     * error. Nothing happens when no listener is set.
     */
    fun wxCall(resp: BaseResp) {
        if (listener != null
            && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX//微信支付返回
        ) {
            if (resp.errCode == 0) {
                listener?.onWechatSuccess(resp)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener?.onWechatCancel(resp)
            } else {
                listener?.onWechatError(resp)
            }
        }
    }

    fun doPay(
        activity: Activity,
        appid: String?,//应用ID
        partnerId: String?,//商家向财付通申请的商家id
        prepayId: String?,//预支付订单
        nonceStr: String?,//随机串
        timeStamp: String?,//时间戳
        sign: String?,//商家根据财付通文档填写的数据和签名
        listen: PayCallBack,
    ) {
        listener = listen

        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
        if (wxapi.isWXAppInstalled) {
            val req = PayReq()
            req.appId = appid;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            // This is a fixed value; only the other fields change per order.
            req.packageValue = "Sign=WXPay"
            req.sign = sign
            wxapi.sendReq(req)
        } else {
            // No listener method is called here, so the caller gets no result when WeChat is
            // missing.
            ToastUtil.show("您未安装微信")
        }
    }
}
