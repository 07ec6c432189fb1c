/*
 * Declares the Retrofit GET to app/check-update. Type defaults to 1 and version to
 * AppUtil.getVerName(). The result is a Deferred Retrofit Response that wraps
 * BaseResponse<UpdateBean>.
 */
package com.norsavel.modules.home.api

import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.modules.home.storage.bean.UpdateBean

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IHomeApi {

    @GET("app/check-update")
    fun checkUpdateAsync(@Query("type") type: Int = 1, @Query("version") version: String = AppUtil.getVerName()): Deferred<Response<BaseResponse<UpdateBean>>>

}
