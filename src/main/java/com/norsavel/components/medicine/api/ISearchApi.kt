/*
 * Declares the Retrofit search calls of the medicine module. One combined search returns a grouped
 * result for a keyword, and three paged searches cover questions, hospitals and doctors
 * separately. The keyword is non-null in each of them, so every call sends it.
 */
package com.norsavel.components.medicine.api

import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.medicine.storage.bean.DoctorListInfo
import com.norsavel.components.medicine.storage.bean.HospitalDetailInfo
import com.norsavel.components.medicine.storage.bean.QuestionInfo
import com.norsavel.components.medicine.storage.bean.SearchMedicineGroupInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ISearchApi {
    @GET("search/question-colligate")
    fun searchMedicineAllListAsync(
        @Query("keyword") keyword: String
    ): Deferred<Response<BaseResponse<SearchMedicineGroupInfo>>>

    /**
     * Each paged search takes limit and page like the doctor lists and returns a ListResponse of
     * that category's items.
     */
    @GET("question/search-list")
    fun searchMedicineQuestionListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String
    ): Deferred<Response<BaseResponse<ListResponse<QuestionInfo>>>>


    @GET("hospital/search-list")
    fun searchMedicineHospitalListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String
    ): Deferred<Response<BaseResponse<ListResponse<HospitalDetailInfo>>>>

    @GET("doctor/search-list")
    fun searchMedicineDoctorListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String
    ): Deferred<Response<BaseResponse<ListResponse<DoctorListInfo>>>>
}
