/*
 * Retrofit endpoints for hospital discount plans, patient cards with SMS verification, plan orders
 * and their payment vouchers, plus paged lists of accompany and green-channel orders. Every method
 * returns Deferred<Response<BaseResponse<…>>>, so the Retrofit instance needs a coroutine Deferred
 * call adapter, and callers await the result, then check the HTTP response before the wrapped
 * payload. Paged calls take limit and page query values. plan-order/submit is declared three
 * times: once to create an order from a hospital id, and once for each payment channel. The WeChat
 * variant parses its payment body as PayBodyWechatInfo, and the Alipay variant parses it as a
 * String. The caller must pick the variant that matches the pay_method it sends. For form posts,
 * Retrofit leaves out any field passed as null, and it sends a "picture[]" list as one pair per
 * element.
 */
package com.norsavel.components.store.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.medicine.storage.bean.GreenChannelHospital
import com.norsavel.components.store.storage.bean.AccompanyOrderListInfo
import com.norsavel.components.store.storage.bean.AgeGroupInfo
import com.norsavel.components.store.storage.bean.OrderInfo
import com.norsavel.components.store.storage.bean.PayBodyWechatInfo
import com.norsavel.components.store.storage.bean.PayInfo
import com.norsavel.components.store.storage.bean.PetitionerInfo
import com.norsavel.components.store.storage.bean.PricingBean
import com.norsavel.components.store.storage.bean.PricingInfo
import com.norsavel.components.store.storage.bean.PricingOrderInfo
import com.norsavel.components.store.storage.bean.PricingOrderListInfo
import com.norsavel.components.store.storage.bean.ShortcutOrderListInfo
import com.norsavel.components.store.storage.bean.StagesInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 折扣方案
 */
interface IPricingApi {
    //获取折扣方案列表
    @GET("hospital-plan/search-list")
    fun searchPricingListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String
    ): Deferred<Response<BaseResponse<ListResponse<PricingBean>>>>

    //获取默认折扣方案
    @GET("hospital-plan/default")
    fun getDefaultPricingAsync(
        @Query("city_id")city_id:Int?,
    ): Deferred<Response<BaseResponse<PricingInfo>>>

    //获取折扣方案分页（按城市）
    @GET("hospital-plan/search-hospital")
    fun getPricingHospitalListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("province_id") city_id: Int?,
        @Query("keyword") keyword: String? = null
    ): Deferred<Response<BaseResponse<ListResponse<GreenChannelHospital>>>>

    //获取折扣方案详情
    @GET("hospital-plan/detail")
    fun getPricingDetailAsync(
        @Query("id") id: Int?
    ): Deferred<Response<BaseResponse<PricingInfo>>>

    //获取折扣方案年龄组
    @GET("hospital-plan/age-group")
    fun getPricingAgeListAsync(
        @Query("hospital_id") id: Int
    ): Deferred<Response<BaseResponse<MutableList<AgeGroupInfo>>>>

    //获取折扣方案分期列表
    @GET("hospital-plan/instalment")
    fun getPricingStagesListAsync(
        @Query("id") id: Int, @Query("is_insurance") is_insurance: Int
    ): Deferred<Response<BaseResponse<MutableList<StagesInfo>>>>

    //查询折扣价格
    @GET("hospital-plan/find")
    fun findPricingAsync(
        @Query("hospital_id") hospital_id: Int,
        @Query("age_group_id") age_group_id: Int,
        @Query("is_instalment") is_stages: Int,
        @Query("is_insurance") is_insurance: Int
    ): Deferred<Response<BaseResponse<PricingInfo>>>

    //获取就诊人分页列表
    @GET("card/list")
    fun getPetitionerListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int
    ): Deferred<Response<BaseResponse<ListResponse<PetitionerInfo>>>>

    //创建就诊人信息（简洁）
    @FormUrlEncoded
    @POST("card/save-simple")
    fun createPetitionerAsync(
        @Field("real_name") real_name: String,
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //获取验证码
    @FormUrlEncoded
    @POST("card/sms-captcha")
    fun createPetitionerSMSAsync(
        @Field("mobile") mobile: String
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //创建订单
    @FormUrlEncoded
    @POST("plan-order/submit")
    fun createOrderAsync(
        @Field("hospital_id") hospital_id: Int? = 0
    ): Deferred<Response<BaseResponse<OrderInfo>>>

    //创建订单
    @FormUrlEncoded
    @POST("plan-order/submit")
    fun createOrderForWXAsync(
        @Field("order_id") order_id: Int = 0,
        @Field("card_id") card_id: Int?,
        @Field("hospital_plan_id") pricingId: Int?,
        @Field("instalment_id") stagesId: Int?,
        @Field("is_insurance") is_insurance: Int?,
        @Field("pay_method") pay_method: Int?
    ): Deferred<Response<BaseResponse<PayInfo<PayBodyWechatInfo>>>>

    //创建订单
    @FormUrlEncoded
    @POST("plan-order/submit")
    fun createOrderForAliPayAsync(
        @Field("order_id") order_id: Int = 0,
        @Field("card_id") card_id: Int?,
        @Field("hospital_plan_id") pricingId: Int?,
        @Field("instalment_id") stagesId: Int?,
        @Field("is_insurance") is_insurance: Int?,
        @Field("pay_method") pay_method: Int?
    ): Deferred<Response<BaseResponse<PayInfo<String>>>>

    //打卡订单列表
    @GET("plan-order/list")
    fun getPricingOrderListAsync(
        @Query("limit") pageSize: Int, @Query("page") page: Int
    ): Deferred<Response<BaseResponse<ListResponse<PricingOrderListInfo>>>>

    //打卡订单删除
    @FormUrlEncoded
    @POST("plan-order/delete")
    fun getPricingOrderDeleteAsync(@Field("id") id: Int): Deferred<Response<BaseResponse<EmptyBean>>>

    //打卡订单详情
    @GET("plan-order/detail")
    fun getPricingOrderDetailAsync(
        @Query("id") id: Int
    ): Deferred<Response<BaseResponse<PricingOrderInfo>>>

    //事件打标
    @POST("plan/mark")
    fun planMark(

    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //添加支付凭证
    @FormUrlEncoded
    @POST("plan-order/update-pay-voucher")
    fun updatePayVoucher(
        @Field("order_id") order_id: Int,
        @Field("picture[]") picture: ArrayList<String>?
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //获取随伴订单列表
    @GET("accompany-order/list")
    fun getAccompanyOrderListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int
    ): Deferred<Response<BaseResponse<ListResponse<AccompanyOrderListInfo>>>>

    //获取绿色通道订单列表
    @GET("green-order/list")
    fun getreenOrderListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int
    ): Deferred<Response<BaseResponse<ListResponse<ShortcutOrderListInfo>>>>

    /**
     * Looks up one accompany order by its order_id. The payload type is nullable, so a successful
     * response can still carry no order, and callers must check for null before they use it.
     */
    @GET("accompany-order/detail")
    fun accompanyOrderDetail(
        @Query("order_id") orderId: Int
    ): Deferred<Response<BaseResponse<AccompanyOrderListInfo?>>>
}
