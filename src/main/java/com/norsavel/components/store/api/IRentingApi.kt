/*
 * Declares the Retrofit endpoints for apartment renting: searching and viewing apartments, reading
 * and counting their comments, submitting, listing, cancelling and deleting orders, and posting an
 * order comment. Every method returns a coroutine Deferred that callers await to get the raw
 * Retrofit Response, so they see the HTTP status as well as the decoded BaseResponse body that
 * wraps each endpoint's payload. GET calls pass their arguments as @Query parameters. POST calls
 * send form fields, so each one carries @FormUrlEncoded, which Retrofit requires before it accepts
 * any @Field parameter.
 */
package com.norsavel.components.store.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.store.storage.bean.PayBodyWechatInfo
import com.norsavel.components.store.storage.bean.PayInfo
import com.norsavel.components.store.storage.bean.RentingBean
import com.norsavel.components.store.storage.bean.RentingCommentBean
import com.norsavel.components.store.storage.bean.RentingDetailBean
import com.norsavel.components.store.storage.bean.RentingOrderDetailBean
import com.norsavel.components.store.storage.bean.RentingOrderListInfo
import com.norsavel.components.store.storage.bean.StoreCommentCountInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both submit methods post the same fields to apartment-order/submit and differ only in how the
 * payload is decoded: PayInfo<String> for the Alipay variant and PayInfo<PayBodyWechatInfo> for
 * the WeChat one. A caller must therefore pick the method whose return type matches the pay_method
 * it sends. order_id falls back to 0 when the caller omits it. In postGoodsCommentAsync, each
 * picture URL becomes its own picture[] form field, so two URLs send picture[]=a and picture[]=b,
 * and a null list sends no picture field at all.
 */
interface IRentingApi {

    /**
     * 获取公寓界面搜索列表
     */
    @GET("apartment/list")
    fun getRentingListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String,
        @Query("sort") sort: Int,
        @Query("city_id") city_id: Int
    ): Deferred<Response<BaseResponse<BaseResponse<List<RentingBean>>>>>

    /**
     * 获取公寓详情
     */
    @GET("apartment/detail")
    fun getRentingDetailAsync(
        @Query("id") id: Int
    ): Deferred<Response<BaseResponse<RentingDetailBean>>>

    /**
     * 获取公寓评价列表
     */
    @GET("apartment-comment/list")
    fun getRentingCommentListAsync(
        @Query("apartment_id") apartment_id: Int,
        @Query("type") type: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Deferred<Response<BaseResponse<ListResponse<RentingCommentBean>>>>

    /**
     * 获取公寓评价数量
     */
    @GET("apartment-comment/count")
    fun getCommentTotalCountAsync(
        @Query("apartment_id") apartment_id: Int
    ): Deferred<Response<BaseResponse<StoreCommentCountInfo>>>

    /**
     * 公寓下单（支付宝支付）
     */
    @FormUrlEncoded
    @POST("apartment-order/submit")
    fun postRentingOrderForAliPayAsync(
        @Field("apartment_id") apartment_id: Int,
        @Field("in_time") in_time: Long,
        @Field("out_time") out_time: Long,
        @Field("resident") resident: String,
        @Field("mobile") mobile: String,
        @Field("pay_method") pay_method: Int,
        @Field("order_id") order_id: Int = 0): Deferred<Response<BaseResponse<PayInfo<String>>>>

    /**
     * 公寓下单（微信支付）
     */
    @FormUrlEncoded
    @POST("apartment-order/submit")
    fun postRentingOrderForWXAsync(
        @Field("apartment_id") apartment_id: Int,
        @Field("in_time") in_time: Long,
        @Field("out_time") out_time: Long,
        @Field("resident") resident: String,
        @Field("mobile") mobile: String,
        @Field("pay_method") pay_method: Int,
        @Field("order_id") order_id: Int = 0): Deferred<Response<BaseResponse<PayInfo<PayBodyWechatInfo>>>>

    /**
     * 获取我的公寓订单列表
     */
    @GET("apartment-order/list")
    fun getMyOrderListAsync(
        @Query("limit") limit: Int,
        @Query("page") page: Int): Deferred<Response<BaseResponse<ListResponse<RentingOrderListInfo>>>>

    /**
     * 获取公寓订单详情
     */
    @GET("apartment-order/detail")
    fun getOrderDetailAsync(
        @Query("id") id: String
    ): Deferred<Response<BaseResponse<RentingOrderDetailBean>>>

    /**
     * 取消公寓订单
     */
    @POST("apartment-order/cancel")
    @FormUrlEncoded
    fun cancelOrderAsync(
        @Field("id")  orderId: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 删除公寓订单
     */
    @POST("apartment-order/delete")
    @FormUrlEncoded
    fun deleteOrderAsync(
        @Field("id")  orderId: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 公寓订单评论
     */
    @POST("apartment-comment/add")
    @FormUrlEncoded
    fun postGoodsCommentAsync(
        @Field("order_id")  orderId: Int,  // 订单id
        @Field("apartment_id") apartment_id: Int, // 公寓id
        @Field("score") score: Float, // 评分
        @Field("content") content: String, // 文本内容
        @Field("picture[]") pictures: List<String>?  // 图片地址数组
    ): Deferred<Response<BaseResponse<EmptyBean>>>
}
