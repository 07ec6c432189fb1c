/*
 * Retrofit endpoints with paths relative to the base URL. Each call returns a Deferred, so the
 * Retrofit instance needs a call adapter that produces Deferred. The Response wrapper leaves HTTP
 * status checks to the caller.
 */
package com.norsavel.base.medial.api

import com.norsavel.base.medial.storage.bean.AppConfigBean
import com.norsavel.base.medial.storage.bean.ProvinceBean
import com.norsavel.base.network.storage.bean.BaseResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

/**
 * 基础接口：APP配置与全国省市区
 */
interface IMedialApi {

    @GET("app/config")
    fun getAppConfigAsync(): Deferred<Response<BaseResponse<AppConfigBean>>>

    /**
     * Provinces, each with its cities, each city with its counties.
     */
    @GET("app/address-code")
    fun getAddressCodeAsync(): Deferred<Response<BaseResponse<List<ProvinceBean>>>>
}
