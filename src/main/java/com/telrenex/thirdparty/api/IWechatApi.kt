package com.telrenex.thirdparty.api

import com.telrenex.thirdparty.storage.bean.WechatAccessTokenBean
import com.telrenex.thirdparty.storage.bean.WechatUserInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 微信开放平台OAuth接口。WeChat answers in its own shape, not the envelope, so these go through
 * HttpManager.goDefault; a failure answers errcode/errmsg and leaves the bean's fields empty.
 */
interface IWechatApi {
    /**
     * 用授权码换取access_token
     */
    @GET("sns/oauth2/access_token?grant_type=authorization_code")
    fun getAccessTokenAsync(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String
    ): Deferred<Response<WechatAccessTokenBean>>

    /**
     * 获取微信用户信息
     */
    @GET("sns/userinfo")
    fun getUserInfo(
        @Query("access_token") token: String?,
        @Query("openid") openId: String?
    ): Deferred<Response<WechatUserInfo>>
}
