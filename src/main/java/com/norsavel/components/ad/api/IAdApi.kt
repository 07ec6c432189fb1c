/*
 * Declares the Retrofit GET endpoints for the three ad slots. Each returns a Deferred wrapping the
 * HTTP Response, whose body is a BaseResponse holding a list of FindDoctorAdBean. Paths resolve
 * against the caller's base URL.
 */
package com.norsavel.components.ad.api

import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.components.ad.storage.bean.FindDoctorAdBean
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface IAdApi {

    /**
     * 获取问医生广告
     */
    @GET("ad/question")
    fun questionDoctorBannerAsync(): Deferred<Response<BaseResponse<List<FindDoctorAdBean>>>>

    /**
     * 获取广场找医生广告
     */
    @GET("ad/thread")
    fun threadDoctorBannerAsync(): Deferred<Response<BaseResponse<List<FindDoctorAdBean>>>>

    /**
     * 首页推荐医生
     */
    @GET("ad/home-recommend")
    fun homeRecommendDoctorBannerAsync(): Deferred<Response<BaseResponse<List<FindDoctorAdBean>>>>
}
