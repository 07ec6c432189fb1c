/*
 * Runs a WeChat login in steps: doLogin stores one pending callback and sends an authorization
 * request through the WeChat SDK. The returned code is passed to getAccessToken, which exchanges
 * it over HTTP and then calls getUserInfo. Each finishing path calls the stored callback and
 * clears it, so a later doLogin replaces any pending one.
 */
package com.telrenex.thirdparty.wechat

import android.content.Context
import android.text.TextUtils
import com.telrenex.thirdparty.api.IWechatApi
import com.telrenex.thirdparty.storage.bean.WechatUserInfo
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatLoginHelper {
    private val api: IWechatApi = LxcRetrofitFactory.retrofit(Host.WECHAT.toUrl()).create(IWechatApi::class.java)
    /**
     * Kept between doLogin and the asynchronous replies, and set to null after each delivery.
     */
    private var loginCall: ((WechatUserInfo?) -> Unit)? = null
    lateinit var wxapi: IWXAPI

    fun doLogin(
        context: Context,
        loginCall: (WechatUserInfo?) -> Unit,
    ) {
        this.loginCall = loginCall

        wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
        if (wxapi.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "norsavel_app_wechat_login"
            wxapi.sendReq(req)
        } else {
            ToastUtil.show("您未安装微信")
            loginErr()
        }
    }

    fun loginErr() {
        loginCall?.invoke(null)
        loginCall = null
    }

    fun getAccessToken(code: String) {
        HttpManager.goDefault(api.getAccessTokenAsync("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code)) {
            // This fails only when both fields are empty. A null response makes both checks true,
            // so the !! below never sees null. A response with an openid but no token still goes
            // on.
            if (TextUtils.isEmpty(it?.access_token) && TextUtils.isEmpty(it?.openid)) {
                loginCall?.invoke(null)
                loginCall = null
            } else {
                getUserInfo(it!!.access_token, it.openid)
            }
        }
    }

    fun getUserInfo(token: String?, openId: String?) {
        HttpManager.goDefault(api.getUserInfo(token, openId)) {
            // The user info may be null; it is passed on as it is.
            loginCall?.invoke(it)
            loginCall = null
        }
    }
}
