/*
 * Declares the Retrofit endpoints for the green-channel feature: the paged hospital and doctor
 * lists, the advertisement banner, order submission and plan marking. Each call returns a Deferred
 * that resolves to the raw Response wrapping a BaseResponse, so awaiting it gives both the HTTP
 * status and the parsed body.
 */
package com.norsavel.modules.shortcut.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.modules.shortcut.storage.bean.AdGreenChannel
import com.norsavel.modules.shortcut.storage.bean.GreenChannelDoctorList
import com.norsavel.modules.shortcut.storage.bean.GreenChannelHospitalList
import com.norsavel.modules.shortcut.storage.bean.OrderInfo

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IShortcutApi{
    /**
     * Retrofit leaves out any optional filter that is null. The limit and page values are always
     * sent.
     */
    @GET("green-channel/hospital-list")
    fun greenChannelHospitalList(@Query("limit")pageSize:Int, @Query("page")page:Int, @Query("keyword")keyword:String?=null,
    @Query("province_id")province_id:Int?=null, @Query("longitude")longitude:Float?=null,
    @Query("latitude")latitude:Float?=null, @Query("type")type:Int?=null, @Query("sort")sort:Int?=null
    ): Deferred<Response<BaseResponse<GreenChannelHospitalList>>>

    @GET("green-channel/doctor-list")
    fun greenChannelDoctorList(@Query("limit")pageSize:Int, @Query("page")page:Int, @Query("keyword")keyword:String?=null, @Query("hospital_id")hospital_id:Int
    ): Deferred<Response<BaseResponse<GreenChannelDoctorList>>>

    @GET("ad/green-channel")
    fun adGreenChannel(): Deferred<Response<BaseResponse<AdGreenChannel>>>

    /**
     * hospital_id defaults to 0, so it is sent unless a caller passes null. A null doctor_id is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("plan-order/submit")
    fun createOrderAsync(@Field("hospital_id")hospital_id:Int?=0, @Field("doctor_id")doctor_id:Int?=null
    ): Deferred<Response<BaseResponse<OrderInfo>>>

    @POST("plan/mark")
    fun planMark():Deferred<Response<BaseResponse<EmptyBean>>>
}
