/*
 * Declares the Retrofit endpoints of the user component: SMS and WeChat login, phone binding,
 * profile detail, paged fan and star lists, user search, follow and unfollow, and token refresh.
 * Every method returns a Deferred whose Response wraps a BaseResponse envelope, so callers await
 * it and can read both the HTTP result and the payload. List endpoints nest a ListResponse inside
 * that envelope. Paged calls take a limit (the page size) and a page index as query parameters.
 */
package com.norsavel.components.user.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.medial.storage.bean.SpreadQrcode
import com.norsavel.base.medial.storage.bean.UserBean
import com.norsavel.base.medial.storage.bean.UserDetailBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.user.storage.bean.RecommendFollowBean
import com.norsavel.components.user.storage.bean.UserInfo
import com.norsavel.components.user.storage.bean.UserListInfo
import com.norsavel.components.user.storage.bean.VerifyBindPhoneBean
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IUserApi {

    @POST("user/sms-bind-captcha")
    @FormUrlEncoded
    fun bindPhoneAsync(@Field("mobile") phone: String): Deferred<Response<BaseResponse<EmptyBean>>>

    @GET("spread/qrcode")
    fun spreadQrcodeAsync(): Deferred<Response<BaseResponse<SpreadQrcode>>>

    @GET("user/is-bind-mobile")
    fun loginVerifyPhoneAsync(@Query("openid") id: String): Deferred<Response<BaseResponse<VerifyBindPhoneBean>>>

    @GET("user/my-detail")
    fun getMineInfoAsync(): Deferred<Response<BaseResponse<UserDetailBean>>>

    @GET("user/detail")
    fun getUserInfoAsync(@Query("id") id: Int): Deferred<Response<BaseResponse<UserDetailBean>>>

    @GET("fan/find-list")
    fun recommendFAnsAsync(@Query("limit") limit: Int, @Query("page") page: Int): Deferred<Response<BaseResponse<ListResponse<RecommendFollowBean>>>>

    @GET("fan/my-star-list")
    fun mineFollowedListAsync(@Query("limit") limit: Int, @Query("page") page: Int): Deferred<Response<BaseResponse<ListResponse<UserInfo>>>>

    @GET("fan/my-fan-list")
    fun mineFollowListAsync(@Query("limit") limit: Int, @Query("page") page: Int): Deferred<Response<BaseResponse<ListResponse<UserInfo>>>>

    /**
     * These two differ from the my- endpoints only by the extra user_id query, which names whose
     * list is fetched.
     */
    @GET("fan/fan-list")
    fun userFollowListAsync(@Query("limit") limit: Int, @Query("page") page: Int, @Query("user_id") id:Int): Deferred<Response<BaseResponse<ListResponse<UserInfo>>>>

    @GET("fan/star-list")
    fun userFollowedListAsync(@Query("limit") limit: Int, @Query("page") page: Int, @Query("user_id") id:Int): Deferred<Response<BaseResponse<ListResponse<UserInfo>>>>

    /**
     * device_type defaults to 1 when a Kotlin caller omits it, so it is always sent with the form.
     */
    @FormUrlEncoded
    @POST("user/sms-login")
    fun loginForPhoneAsync(
        @Field("mobile") phone: String,
        @Field("captcha") code: String,
        @Field("device_type") type: Int = 1
    ): Deferred<Response<BaseResponse<UserBean>>>

    @FormUrlEncoded
    @POST("user/sms-login-captcha")
    fun loginForSendSMSAsync(@Field("mobile") phone: String): Deferred<Response<BaseResponse<EmptyBean>>>

    @FormUrlEncoded
    @POST("user/wechat-login")
    fun loginForWechatAsync(
        @Field("mobile") phone: String?,
        @Field("captcha") code: String?,
        @Field("unionid") unionid: String,
        @Field("avatar") avatar: String,
        @Field("sex") sex: Int,
        @Field("nickname") nickname: String,
        @Field("openid") openid: String,
        @Field("device_type") type: Int = 1
    ): Deferred<Response<BaseResponse<UserBean>>>

    @GET("user/search-list")
    fun searchUserListAsync(@Query("limit")size: Int, @Query("page")curPage: Int, @Query("keyword")keyword:String):Deferred<Response<BaseResponse<ListResponse<UserListInfo>>>>

    @FormUrlEncoded
    @POST("fan/add-star")
    fun doFollowedUserAsync(@Field("star_id") id: Int): Deferred<Response<BaseResponse<EmptyBean>>>

    @FormUrlEncoded
    @POST("fan/delete-star")
    fun doUnFollowUserAsync(@Field("star_id") id: Int): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * This POST has no body parameters and no FormUrlEncoded annotation, so it sends no form
     * fields.
     */
    @POST("user/refresh-token")
    fun refreshTokenAsync(): Deferred<Response<BaseResponse<UserBean>>>


}
