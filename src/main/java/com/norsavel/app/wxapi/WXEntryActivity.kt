package com.norsavel.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telrenex.thirdparty.storage.ThirdPartyAccounts
import com.telrenex.thirdparty.wechat.WechatLoginHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录、分享的回调页。WeChat opens it with the result; a login code goes on to
 * WechatLoginHelper, any other login result ends that login. Shares need nothing more.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, ThirdPartyAccounts.WECHAT_APP_ID, true)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    /**
     * An intent that isn't WeChat's answer reaches no handler and just closes the page.
     */
    private fun handle(intent: Intent) {
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val code = (resp as SendAuth.Resp).code
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && !code.isNullOrEmpty()) {
                WechatLoginHelper.getAccessToken(code)
            } else {
                WechatLoginHelper.loginErr()
            }
        }
        finish()
    }
}
