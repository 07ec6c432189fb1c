/*
 * Declares Retrofit calls for information cards, medical reports, customer follow-ups, orders and
 * a questionnaire. Each call returns a Deferred that the caller awaits, then it checks the HTTP
 * Response and the BaseResponse envelope inside it. Form-encoded POSTs send @Field pairs, and a
 * List such as report[] goes out as one report[] pair per element. medicalReportUpdateAsync
 * instead posts a RequestBody the caller builds and marks as JSON. questionnaire takes a @Url that
 * replaces the relative path. createOrderAsync defaults hospital_id to 0, and Retrofit leaves a
 * null doctor_id out of the form.
 */
package com.norsavel.components.information.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.information.storage.bean.CreatePersonInfo
import com.norsavel.components.information.storage.bean.CustomerFollowList
import com.norsavel.components.information.storage.bean.InformationInfo
import com.norsavel.components.information.storage.bean.MedicalReportList
import com.norsavel.components.information.storage.bean.MedicalReportOne
import com.norsavel.components.information.storage.bean.OrderInfo
import com.norsavel.components.information.storage.bean.PersonInfo
import com.norsavel.components.information.storage.bean.Tag
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 资料卡（个人）
 */
interface ICARDApi {
    /**
     * 实名认证 第一步：创建申请人
     */
    @FormUrlEncoded
    @POST("card/save-simple")
    fun createPetitionerAsync(
        @Field("real_name") real_name: String,
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String
    ): Deferred<Response<BaseResponse<CreatePersonInfo>>>

    /**
     * 实名认证 第二步：注册申请人发送短信
     */
    @FormUrlEncoded
    @POST("card/sms-captcha")
    fun createPetitionerSMSAsync(
        @Field("mobile") mobile: String
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 实名认证 第三步：填写申请人资料
     */
    @FormUrlEncoded
    @POST("card/save-info")
    fun postPersonInfoAsync(
        @Field("id") id: Int,
        @Field("real_name") real_name: String,
        @Field("idcard_number") idcard_number: String,
        @Field("mobile") mobile: String,
        @Field("address") address: String,
        @Field("contact_name") contact_name: String,
        @Field("contact_mobile") contact_mobile: String,
        @Field("captcha") captcha: String,
    ): Deferred<Response<BaseResponse<PersonInfo>>>

    /**
     * 实名认证 第四步：上传人像面 国徽面
     */
    @FormUrlEncoded
    @POST("card/save-cert")
    fun postIDCardInfoAsync(
        @Field("id") id: String,
        @Field("idcard_emblem") backImage: String?,
        @Field("idcard_portrait") faceImage: String?
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 实名认证 第五步：上传检验报告
     */
    @FormUrlEncoded
    @POST("card/save-report")
    fun postReportCardInfoAsync(
        @Field("id") id: String,
        @Field("report[]") backImage: List<String>
    ): Deferred<Response<BaseResponse<EmptyBean>>>
    /**
     * 资料卡列表
     */
    @GET("card/list")
    fun getInformationCardListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
    ): Deferred<Response<BaseResponse<ListResponse<InformationInfo>>>>

    /**
     * 医疗档案：检测报告列表
     */
    @GET("medical-report/list")
    fun medicalReportListAsync(
        @Query("card_id") cardId: String,
        @Query("limit") pageSize: Int,
        @Query("page") page: Int
    ): Deferred<Response<BaseResponse<MedicalReportList>>>

    /**
     * Fetches all of one card's reports in a single request, with none of the limit or page
     * parameters that medicalReportListAsync takes. The payload is a plain List of
     * MedicalReportOne instead of a paged wrapper. As with the other calls, the result is ready
     * only after the caller awaits the Deferred.
     */
    @GET("medical-report/reports")
    fun medicalReportReports(
        @Query("card_id") card_id: Int
    ): Deferred<Response<BaseResponse<List<MedicalReportOne>>>>

    /**
     * 医疗档案：删除检测报告
     */
    @FormUrlEncoded
    @POST("medical-report/delete")
    fun medicalReportDelete(
        @Field("card_id") card_id: Int,
        @Field("id") id: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 客户中心：保存客户跟进记录
     */
    @FormUrlEncoded
    @POST("customer-follow/add")
    fun customerFollowAdd(
        @Field("card_id") cardId: Int,
        @Field("tag_id") tagId: Int,
        @Field("remark") remark: String,
        @Field("content") content: String
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 医疗档案：更新检测报告
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("medical-report/update")
    fun medicalReportUpdateAsync(@Body body: RequestBody):
            Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 客户中心：新增客户跟进列表标签
     */
    @FormUrlEncoded
    @POST("customer-follow-tag/add")
    fun customerFollowTagAdd(@Field("title") title: String
    ): Deferred<Response<BaseResponse<EmptyBean>>>
    /**
     * 客户中心：修改客户跟进列表标签
     */
    @FormUrlEncoded
    @POST("customer-follow-tag/update")
    fun customerFollowTagUpdate(@Field("id") id: Int, @Field("title") title: String
    ): Deferred<Response<BaseResponse<EmptyBean>>>
    /**
     * 客户中心：获取所有跟进记录标签
     */
    @GET("customer-follow-tag/tags")
    fun customerFollowTags(): Deferred<Response<BaseResponse<List<Tag>>>>

    /**
     * 客户中心：跟进记录列表
     */
    @GET("customer-follow/list")
    fun customerFollowList(
        @Query("card_id") cardId: String, @Query("limit") pageSize: Int, @Query("page") page: Int
    ): Deferred<Response<BaseResponse<CustomerFollowList>>>
    /**
     * 订单表单
     */
    @FormUrlEncoded
    @POST("plan-order/submit")
    fun createOrderAsync(
        @Field("card_id") card_id: Int,
        @Field("hospital_id") hospital_id: Int? = 0,
        @Field("doctor_id") doctor_id: Int? = null,
        @Field("inform_sign") informSign: String?,
        @Field("health_sign") healthSign: String?,
        @Field("health_status") health_status: Int?,
    ): Deferred<Response<BaseResponse<OrderInfo>>>

    /**
     * 问卷调查
     */
    @GET
    fun questionnaire(@Url url:String, @Query("card_id") card_id: Int,
                      @Query("user_id") user_id: Int,
                      @Query("sign") sign: String,): Deferred<Response<BaseResponse<EmptyBean>>>
    /**
     * 资料卡
     */
    @GET("card/detail")
    fun cardInfoDetailAsync(@Query("id") id:Int): Deferred<Response<BaseResponse<InformationInfo>>>
}
