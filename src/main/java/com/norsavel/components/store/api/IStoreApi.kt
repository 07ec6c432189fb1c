/*
 * Declares Retrofit GET endpoints that return paged goods, apartment and hospital-plan lists for
 * selection, plus the mall recommendation payload. Each call returns a Deferred that the caller
 * awaits for a Response whose BaseResponse body wraps either a ListResponse page or a
 * StoreHomeRecommendBean.
 */
package com.norsavel.components.store.api

import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.store.storage.bean.GoodsBean
import com.norsavel.components.store.storage.bean.PricingBean
import com.norsavel.components.store.storage.bean.RentingBean
import com.norsavel.components.store.storage.bean.StoreHomeRecommendBean
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IStoreApi {

    /**
     * 获取发布动态-选择的商品清单
     */
    @GET("goods/list")
    fun getPostDynamicSelectGoodsListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String = ""
    ): Deferred<Response<BaseResponse<ListResponse<GoodsBean>>>>

    /**
     * 获取发布动态-选择的公寓清单
     */
    @GET("apartment/list")
    fun getPostDynamicSelectRentingListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String = ""
    ): Deferred<Response<BaseResponse<ListResponse<RentingBean>>>>

    /**
     * 获取发布动态-选择的陪护清单
     */
    @GET("hospital-plan/list")
    fun getPostDynamicSelectPricingListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String = ""
    ): Deferred<Response<BaseResponse<ListResponse<PricingBean>>>>

    /**
     * 获取商城-推荐列表
     */
    @GET("mall/recommends")
    fun getStoreMallRecommendAsync(
        @Query("city_id") city_id: Int?
    ): Deferred<Response<BaseResponse<StoreHomeRecommendBean>>>
}
