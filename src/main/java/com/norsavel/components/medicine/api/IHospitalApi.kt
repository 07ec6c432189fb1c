/*
 * Declares two Retrofit GET calls on hospitals: one reads a hospital's detail by id, and the other
 * returns that hospital's doctors as one unpaged list, keyed by hospital_id.
 */
package com.norsavel.components.medicine.api

import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.components.medicine.storage.bean.DoctorInfo
import com.norsavel.components.medicine.storage.bean.HospitalDetailInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IHospitalApi {
    @GET("hospital/detail")
    fun hospitalDetailAsync(@Query("id") id: Int): Deferred<Response<BaseResponse<HospitalDetailInfo>>>
    @GET("hospital/doctors")
    fun hospitalDetailAskListAsync(@Query("hospital_id") id: Int): Deferred<Response<BaseResponse<List<DoctorInfo>>>>
}
