package com.norsavel.components.store.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.store.storage.bean.AccompanyOrderListInfo
import com.norsavel.components.store.storage.bean.CartCountInfo
import com.norsavel.components.store.storage.bean.GoodsApplyOrderBean
import com.norsavel.components.store.storage.bean.GoodsCartBean
import com.norsavel.components.store.storage.bean.GoodsCommentBean
import com.norsavel.components.store.storage.bean.GoodsDetailBean
import com.norsavel.components.store.storage.bean.GoodsListInfo
import com.norsavel.components.store.storage.bean.GoodsMyOrderListBean
import com.norsavel.components.store.storage.bean.GoodsOrderDetailBean
import com.norsavel.components.store.storage.bean.GoodsOrderLogisticsBean
import com.norsavel.components.store.storage.bean.PayBodyWechatInfo
import com.norsavel.components.store.storage.bean.PayInfo
import com.norsavel.components.store.storage.bean.ShoreGoodsHomeInfo
import com.norsavel.components.store.storage.bean.ShortcutOrderListInfo
import com.norsavel.components.store.storage.bean.StoreCommentCountInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 商品相关
 */

interface IGoodsApi {

    //获取商城首页
    @GET("goods/index")
    fun getStoreGoodsHomeAsync(): Deferred<Response<BaseResponse<ShoreGoodsHomeInfo>>>

    //获取商城商品列表
    @GET("goods/category-list")
    fun getGateHomeGoodsListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("category_id") category_id: Int
    ): Deferred<Response<BaseResponse<ListResponse<GoodsListInfo>>>>

    //搜索商城商品列表
    @GET("goods/list")
    fun searchGoodsListAsync(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String,
        @Query("sort") sort: Int
    ): Deferred<Response<BaseResponse<ListResponse<GoodsListInfo>>>>

    //获取商城商品详情
    @GET("goods/detail")
    fun getGoodsDetailAsync(
        @Query("id") id: Int
    ): Deferred<Response<BaseResponse<GoodsDetailBean>>>

    //获取评论总数
    @GET("goods-comment/count")
    fun getCommentTotalCountAsync(
        @Query("goods_id") goods_id: Int
    ): Deferred<Response<BaseResponse<StoreCommentCountInfo>>>

    //获取商品评价列表
    @GET("goods-comment/list")
    fun getGoodsCommentListAsync(
        @Query("goods_id") goods_id: Int,
        @Query("type") type: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Deferred<Response<BaseResponse<ListResponse<GoodsCommentBean>>>>

    //商品评价
    @FormUrlEncoded
    @POST("goods-comment/add")
    fun postGoodsCommentAsync(
        @Field("order_id") orderId: Int,
        @Field("goods_sku_id") goods_sku_id: Int,
        @Field("content") content: String,
        @Field("picture[]") pictures: List<String>?
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //获取购物车数量
    @GET("cart/count")
    fun getCartCountAsync(): Deferred<Response<BaseResponse<CartCountInfo>>>

    //获取购物车列表
    @GET("cart/list")
    fun getGoodsCartListAsync(): Deferred<Response<BaseResponse<MutableList<GoodsCartBean>>>>

    //更新购物车
    @FormUrlEncoded
    @POST("cart/update")
    fun updateSkuCountAsync(
        @Field("goods_id") goods_id: Int,
        @Field("goods_sku_id") goods_sku_id: Int,
        @Field("number") number: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //加入购物车
    @FormUrlEncoded
    @POST("cart/add")
    fun addCartAsync(
        @Field("goods_id") goods_id: Int,
        @Field("goods_sku_id") goods_sku_id: Int,
        @Field("number") number: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //删除购物车产品
    @FormUrlEncoded
    @POST("cart/delete")
    fun deleteCartGoodsAsync(
        @Field("goods_sku_ids[]") goods_sku_ids: MutableList<Int>
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //商品结算
    @FormUrlEncoded
    @POST("order/checkout")
    fun applyGoodsOrderAsync(
        @Field("goods_sku_ids[]") goods_sku_ids: MutableList<Int>,
        @Field("order_id") order_id: Int? = 0
    ): Deferred<Response<BaseResponse<GoodsApplyOrderBean>>>

    //创建订单
    @FormUrlEncoded
    @POST("order/submit")
    fun createGoodsOrderForWXAsync(
        @Field("order_id") order_id: Int,
        @Field("address_id") addressID: Int,
        @Field("goods_sku_ids[]") goods_sku_ids: MutableList<Int>,
        @Field("pay_method") pay_method: Int
    ): Deferred<Response<BaseResponse<PayInfo<PayBodyWechatInfo>>>>

    //创建订单
    @FormUrlEncoded
    @POST("order/submit")
    fun createGoodsOrderForAliPayAsync(
        @Field("order_id") order_id: Int,
        @Field("address_id") addressID: Int,
        @Field("goods_sku_ids[]") goods_sku_ids: MutableList<Int>,
        @Field("pay_method") pay_method: Int
    ): Deferred<Response<BaseResponse<PayInfo<String>>>>

    //获取商城订单列表
    @GET("order/list")
    fun getMyOrderListAsync(
        @Query("show_type") show_type: Int,
        @Query("keyword") keyword: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Deferred<Response<BaseResponse<ListResponse<GoodsMyOrderListBean>>>>

    //获取商城订单详情
    @GET("order/detail")
    fun getGoodsOrderDetailAsync(
        @Query("id") id: String
    ): Deferred<Response<BaseResponse<GoodsOrderDetailBean>>>

    //获取商城物流信息
    @GET("order/ship")
    fun getOrderShipAsync(
        @Query("id") id: Int
    ): Deferred<Response<BaseResponse<GoodsOrderLogisticsBean>>>

    //删除商城订单
    @FormUrlEncoded
    @POST("order/delete")
    fun deleteOrderAsync(
        @Field("id") orderId: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //取消商城订单
    @FormUrlEncoded
    @POST("order/cancel")
    fun cancelOrderAsync(
        @Field("id") orderId: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //确认订单收货
    @FormUrlEncoded
    @POST("order/confirm")
    fun confirmOrderAsync(
        @Field("id") orderId: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    //填写报单获取随伴订单详情
    @GET("accompany-order/detail")
    fun accompanyOrderDetail(
        @Query("order_id") orderId: Int
    ): Deferred<Response<BaseResponse<AccompanyOrderListInfo?>>>

    //提交随伴订单订单(支付宝支付)
    @FormUrlEncoded
    @POST("accompany-order/submit")
    fun accompanyOrderSubmitAliPay(
        @Field("mobile") mobile: String,
        @Field("pay_method") pay_method: Int,
        @Field("hospital_id") hospital_id: Int,
        @Field("accompany_time") accompany_time: Long,
        @Field("card_id") card_id: Int,
        @Field("accompany_id") accompany_id: Int,
        @Field("remarks") remarks: String?,
    ): Deferred<Response<BaseResponse<PayInfo<String>>>>

    //提交随伴订单订单(微信支付)
    @FormUrlEncoded
    @POST("accompany-order/submit")
    fun accompanyOrderSubmitWX(
        @Field("mobile") mobile: String,
        @Field("pay_method") pay_method: Int,
        @Field("hospital_id") hospital_id: Int,
        @Field("accompany_time") accompany_time: Long,
        @Field("card_id") card_id: Int,
        @Field("accompany_id") accompany_id: Int,
        @Field("remarks") remarks: String?,
    ): Deferred<Response<BaseResponse<PayInfo<PayBodyWechatInfo>>>>

    //绿色通道订单详情
    @GET("green-order/detail")
    fun greenOrderDetail(
        @Query("id") id: Int
    ): Deferred<Response<BaseResponse<ShortcutOrderListInfo?>>>

    //绿色通道订单提交(支付宝支付)
    @FormUrlEncoded
    @POST("green-order/submit")
    fun greenOrderSubmitAliPay(
        @Field("pay_method") pay_method: Int,
        @Field("card_id") card_id: Int,
        @Field("appointment_time") appointment_time: Int,
        @Field("hospital_id") hospital_id: Int,
        @Field("doctor_id") doctor_id: Int
    ): Deferred<Response<BaseResponse<PayInfo<String>>>>

    //绿色通道订单提交(微信支付)
    @FormUrlEncoded
    @POST("green-order/submit")
    fun greenOrderSubmitWX(
        @Field("pay_method") pay_method: Int,
        @Field("card_id") card_id: Int,
        @Field("appointment_time") appointment_time: Int,
        @Field("hospital_id") hospital_id: Int,
        @Field("doctor_id") doctor_id: Int
    ): Deferred<Response<BaseResponse<PayInfo<PayBodyWechatInfo>>>>

}
