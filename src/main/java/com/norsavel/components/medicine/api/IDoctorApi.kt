/*
 * Declares the Retrofit endpoints for the doctor and question side of the medicine module: listing
 * and searching questions and doctors, reading doctor, application and comment details, posting
 * questions and replies, adopting replies and completing orders. Each method only builds a request
 * and returns a Deferred for the caller to await. The Response wrapper leaves the HTTP status
 * check and the BaseResponse unwrapping to the caller. Deferred return types need a call adapter
 * that produces them on the Retrofit instance that creates this interface.
 */
package com.norsavel.components.medicine.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.medicine.storage.bean.ApplyDoctorInfo
import com.norsavel.components.medicine.storage.bean.CateBean
import com.norsavel.components.medicine.storage.bean.DoctorClientAskListInfo
import com.norsavel.components.medicine.storage.bean.DoctorDetailCommentInfo
import com.norsavel.components.medicine.storage.bean.DoctorDetailInfo
import com.norsavel.components.medicine.storage.bean.DoctorInfo
import com.norsavel.components.medicine.storage.bean.DoctorListInfo
import com.norsavel.components.medicine.storage.bean.DoctorQuestionInfo
import com.norsavel.components.medicine.storage.bean.FastQuestionDetailInfo
import com.norsavel.components.medicine.storage.bean.PayBodyWechatInfo
import com.norsavel.components.medicine.storage.bean.PayInfo
import com.norsavel.components.medicine.storage.bean.ReplyInfo
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IDoctorApi {

    /**
     * Paged lists here take limit and page as query parameters. Retrofit leaves a null keyword out
     * of the URL, so the call then lists without a filter.
     */
    @GET("question/my-list")
    fun questionDoctorListForMeAsync(@Query("limit") pageSize: Int, @Query("page") page: Int, @Query("keyword") keyword: String?): Deferred<Response<BaseResponse<ListResponse<DoctorQuestionInfo>>>>

    @GET("question/list")
    fun questionDoctorListForAllAsync(@Query("limit") pageSize: Int, @Query("page") page: Int, @Query("keyword") keyword: String?): Deferred<Response<BaseResponse<ListResponse<DoctorQuestionInfo>>>>

    /**
     * Returns one unpaged list of tags rather than a ListResponse.
     */
    @GET("question/tags")
    fun questionDoctorListTagAsync(): Deferred<Response<BaseResponse<List<CateBean>>>>

    @GET("doctor/list")
    fun getDoctorListAsync(@Query("limit") pageSize: Int, @Query("page") page: Int, @Query("keyword") keyword: String?): Deferred<Response<BaseResponse<ListResponse<DoctorListInfo>>>>

    /**
     * Unlike getDoctorListAsync, this also sends longitude and latitude, which callers may omit to
     * use the defaults.
     */
    @GET("doctor/expert-list")
    fun getAskDoctorListAsync(@Query("limit") pageSize: Int, @Query("page") page: Int, @Query("keyword") keyword: String?, @Query("longitude") longitude: String = "", @Query("latitude") latitude: String = ""): Deferred<Response<BaseResponse<ListResponse<DoctorListInfo>>>>

    @GET("question-order/doctor-list")
    fun getDoctorClientAskOrderListAsync(@Query("limit") pageSize: Int, @Query("page") page: Int): Deferred<Response<BaseResponse<ListResponse<DoctorClientAskListInfo>>>>

    @GET("doctor/detail")
    fun doctorDetailAsync(@Query("id") id: Int): Deferred<Response<BaseResponse<DoctorDetailInfo>>>

    /**
     * Hits the same path as doctorDetailAsync but parses the data into DoctorInfo instead of
     * DoctorDetailInfo.
     */
    @GET("doctor/detail")
    fun doctorDetail(@Query("id") id: Int): Deferred<Response<BaseResponse<DoctorInfo>>>


    @GET("doctor/intro")
    fun doctorDetailIntroAsync(@Query("id") id: Int): Deferred<Response<BaseResponse<DoctorDetailInfo>>>

    @GET("doctor-apply/detail")
    fun doctorApplyDetailAsync(): Deferred<Response<BaseResponse<ApplyDoctorInfo>>>

    @GET("doctor-comment/list")
    fun doctorDetailCommentListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("doctor_id") id: Int
    ): Deferred<Response<BaseResponse<ListResponse<DoctorDetailCommentInfo>>>>

    @FormUrlEncoded
    @POST("question/add")
    fun postFastQuestionAsync(
        @Field("content") content: String,
        @Field("picture[]") urls: ArrayList<String>?,
        @Field("is_anonymous") is_anonymous: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * The WeChat and Alipay variants post identical fields to the same path and differ only in how
     * the payment data is parsed, so pass a pay_method that matches the variant called. The
     * is_anonymous argument is sent under the field name is_need_recommend.
     */
    @FormUrlEncoded
    @POST("question/add-online")
    fun postAskExpertQuestionForWXAsync(
        @Field("content") content: String,
        @Field("picture[]") urls: ArrayList<String>?,
        @Field("is_need_recommend") is_anonymous: Int,
        @Field("doctor_id") id: Int,
        @Field("pay_method") pay_method: Int
    ): Deferred<Response<BaseResponse<PayInfo<PayBodyWechatInfo>>>>

    @FormUrlEncoded
    @POST("question/add-online")
    fun postAskExpertQuestionForAliPayAsync(
        @Field("content") content: String,
        @Field("picture[]") urls: ArrayList<String>?,
        @Field("is_need_recommend") is_anonymous: Int,
        @Field("doctor_id") id: Int,
        @Field("pay_method") pay_method: Int
    ): Deferred<Response<BaseResponse<PayInfo<String>>>>

    @GET("question/detail")
    fun fastQuestionDetailAsync(@Query("id") id: Int): Deferred<Response<BaseResponse<FastQuestionDetailInfo>>>

    @GET("question-reply/list")
    fun fastQuestionDetailReplyListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("question_id") id: Int
    ): Deferred<Response<BaseResponse<ListResponse<ReplyInfo>>>>

    @FormUrlEncoded
    @POST("question-reply/adopt")
    fun fastQuestionAdoptAsync(@Field("id") id: Int): Deferred<Response<BaseResponse<EmptyBean>>>

    @FormUrlEncoded
    @POST("question-reply/cancel-adopt")
    fun fastQuestionUnAdoptAsync(@Field("id") id: Int): Deferred<Response<BaseResponse<EmptyBean>>>

    @FormUrlEncoded
    @POST("question-reply/add")
    fun doctorAskPostCommentAsync(
        @Field("question_id") question_id: Int,
        @Field("content") content: String
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * Unlike the other ids here, the order id is sent as a string.
     */
    @FormUrlEncoded
    @POST("question-order/complete")
    fun doctorCompleteOrderAsync(@Field("order_id") order_id: String): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * Sends a RequestBody built by the caller as it is, so the caller sets its content and media
     * type. It is not form-encoded.
     */
    @POST("doctor-apply/add")
    fun applyDoctorJsonAsync(@Body body: RequestBody): Deferred<Response<BaseResponse<DoctorDetailInfo>>>


}
