package com.norsavel.app.wxapi

import com.telrenex.thirdparty.wechat.WechatPayHelper
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 微信支付的回调页。Opened by WeChat as WXEntryActivity is; the payment's result goes to
 * WechatPayHelper.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        resp?.let { WechatPayHelper.wxCall(it) }
        finish()
    }
}
