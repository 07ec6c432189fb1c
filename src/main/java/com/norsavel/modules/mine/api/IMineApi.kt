/*
 * Declares the Retrofit endpoints for the user-centre module: profile edits, shipping addresses,
 * referral and marketing lists, health cards, withdrawals and bank cards, clinic appointments, and
 * shop applications. Every method returns a Deferred wrapping a Retrofit Response, so callers
 * await it in a coroutine and must check the HTTP status before reading the BaseResponse body. A
 * Deferred call adapter has to be registered on the Retrofit instance. Every POST sends a
 * form-encoded body built from @Field arguments, and every GET puts its arguments in the query
 * string. Nullable ids are left out of the request when null.
 */
package com.norsavel.modules.mine.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.medial.storage.bean.UserBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.modules.mine.storage.bean.AddressListBean
import com.norsavel.modules.mine.storage.bean.AgentCompanyApplyDetail
import com.norsavel.modules.mine.storage.bean.AgentSpreadBean
import com.norsavel.modules.mine.storage.bean.AgentSpreadDetail
import com.norsavel.modules.mine.storage.bean.AgentSpreadIndexBean
import com.norsavel.modules.mine.storage.bean.BankBean
import com.norsavel.modules.mine.storage.bean.CashoutIndexBean
import com.norsavel.modules.mine.storage.bean.CashoutList
import com.norsavel.modules.mine.storage.bean.ClinicDetail
import com.norsavel.modules.mine.storage.bean.ClinicRecord
import com.norsavel.modules.mine.storage.bean.Clinics
import com.norsavel.modules.mine.storage.bean.CompanyMember
import com.norsavel.modules.mine.storage.bean.InformationInfo
import com.norsavel.modules.mine.storage.bean.MineSpreadBean
import com.norsavel.modules.mine.storage.bean.MyBankCard
import com.norsavel.modules.mine.storage.bean.PlanCheckAge
import com.norsavel.modules.mine.storage.bean.SpreadCompanyQrcode
import com.norsavel.modules.mine.storage.bean.SpreadCompanyQrcodeInfo
import com.norsavel.modules.mine.storage.bean.SpreadIndexBean
import com.norsavel.modules.mine.storage.bean.SpreadQrcodeInfo

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. No method is suspend: each
 * call hands back a Deferred straight away, and that Deferred completes with the Response. Paths
 * have no leading slash, so they resolve under the base URL configured on the Retrofit builder.
 */
interface IMineApi {
    @FormUrlEncoded
    @POST("user/update-avatar")
    fun updateAvatarAsync(@Field("avatar") avatar: String): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * The nickname is sent as a single form field. The data is typed EmptyBean, so any new profile
     * state has to come from elsewhere.
     */
    @FormUrlEncoded
    @POST("user/update-nickname")
    fun updateNickNameAsync(@Field("nickname") nickname: String): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * Only province and city ids are sent, with no district, unlike address/add and
     * address/update. The result is typed AddressListBean rather than EmptyBean.
     */
    @FormUrlEncoded
    @POST("user/update-area")
    fun updateUSerInfoAddressAsync(
        @Field("province_id") province_id: Int,
        @Field("city_id") city_id: Int
    )
            : Deferred<Response<BaseResponse<AddressListBean>>>

    /**
     * The signature is sent as one form field, and the result carries EmptyBean data.
     */
    @FormUrlEncoded
    @POST("user/update-signature")
    fun updateSignAsync(@Field("signature") signature: String): Deferred<Response<BaseResponse<EmptyBean>>>


    /**
     * Takes no arguments. The spread summary comes back as SpreadIndexBean inside BaseResponse.
     */
    @GET("spread/index")
    fun mineSpreadIndexAsync(): Deferred<Response<BaseResponse<SpreadIndexBean>>>

    /**
     * The Kotlin parameter pageSize goes out as limit, and the order is size first, page second.
     * Swapping them at a call site would quietly request the wrong page. This hits the same
     * spread/list path as spreadListAsync but sends no keyword, city or time filters. It also
     * parses the body as ListResponse<UserBean> instead of MineSpreadBean, so results from the two
     * calls are not interchangeable.
     */
    @GET("spread/list")
    fun mineSpreadListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int
    )
            : Deferred<Response<BaseResponse<ListResponse<UserBean>>>>

    /**
     * Address pages use the same limit and page pair, with limit taken from pageSize. Each page
     * comes back as ListResponse<AddressListBean>.
     */
    @GET("address/list")
    fun mineAddressListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int
    )
            : Deferred<Response<BaseResponse<ListResponse<AddressListBean>>>>

    /**
     * The parameter username is sent as consignee. is_default is a plain Int flag. All seven
     * fields are non-null, so every one is always written to the form body.
     */
    @FormUrlEncoded
    @POST("address/add")
    fun mineAddAddressAsync(
        @Field("consignee") username: String,
        @Field("province_id") province_id: Int,
        @Field("city_id") city_id: Int,
        @Field("district_id") district_id: Int,
        @Field("detail") detail: String,
        @Field("mobile") mobile: String,
        @Field("is_default") is_default: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * Takes the same seven fields as address/add plus the address id. None is optional, so a
     * caller changing one field must still supply current values for all the others.
     */
    @FormUrlEncoded
    @POST("address/update")
    fun mineUpdateAddressAsync(
        @Field("id") id: Int,
        @Field("consignee") username: String,
        @Field("province_id") province_id: Int,
        @Field("city_id") city_id: Int,
        @Field("district_id") district_id: Int,
        @Field("detail") detail: String,
        @Field("mobile") mobile: String,
        @Field("is_default") is_default: Int
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * Deletes by id alone. The trailing comma after the single parameter is allowed in Kotlin.
     */
    @FormUrlEncoded
    @POST("address/delete")
    fun deleteAddressAsync(
        @Field("id") id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 健康体检卡列表
     */
    @GET("card/list")
    fun getInformationCardListAsync(
    ): Deferred<Response<BaseResponse<ListResponse<InformationInfo>>>>

    /**
     * 默认卡
     */
    @GET("card/default")
    fun cardDefault(
    ): Deferred<Response<BaseResponse<InformationInfo>>>

    /**
     * 获取提现首页信息
     */
    @GET("cashout/index")
    fun cashoutIndexAsync(): Deferred<Response<BaseResponse<CashoutIndexBean>>>

    /**
     * 更新名称
     */
    @FormUrlEncoded
    @POST("agent-spread/update-note-name")
    fun updateNoteNameAsync(
        @Field("invitee_id") inviteeId: Int,
        @Field("note_name") noteName: String
    ): Deferred<Response<BaseResponse<CashoutIndexBean>>>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("cashout/add")
    fun cashoutAddAsync(
        @Field("bankcard_id") bankcarId: Int,
        @Field("money") money: String
    ): Deferred<Response<BaseResponse<CashoutIndexBean>>>

    /**
     * 提现列表
     */
    @GET("cashout/list")
    fun cashoutAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("start_time") startTime: Int,
        @Query("end_time") endTime: Int
    ): Deferred<Response<BaseResponse<CashoutList>>>

    /**
     * 我的银行卡
     */
    @GET("bankcard/my-cards")
    fun myBankCardsAsync(): Deferred<Response<BaseResponse<List<MyBankCard>>>>

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("bankcard/add")
    fun bankcardAdd(
        @Field("real_name") realName: String,
        @Field("card_no") cardNo: String,
        @Field("bank_code") bankCode: String
    ): Deferred<Response<BaseResponse<MyBankCard>>>

    /**
     * 银行列表
     */
    @GET("bank/banks")
    fun bankBanksAsync(): Deferred<Response<BaseResponse<List<BankBean>>>>

    /**
     * 扩展中心
     */
    @GET("spread/qrcode-info")
    fun spreadQrcodeInfo(@Query("code") code: String): Deferred<Response<BaseResponse<SpreadQrcodeInfo>>>

    /**
     * 获取加入店铺二维码信息
     */
    @GET("spread/company-qrcode-info")
    fun spreadCompanyQrcodeInfo(@Query("code") code: String): Deferred<Response<BaseResponse<SpreadCompanyQrcodeInfo>>>

    /**
     * 确认加入扩展中心
     */
    @FormUrlEncoded
    @POST("spread/join-spread")
    fun spreadJoinSpread(@Field("code") code: String): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 获取店铺二维码
     */
    @GET("spread/company-qrcode")
    fun spreadCompanyQrcode(): Deferred<Response<BaseResponse<SpreadCompanyQrcode>>>

    /**
     * 扩展中心
     */
    @GET("spread/list")
    fun spreadListAsync(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String,
        @Query("city_id") cityId: Int?,
        @Query("time_range") timeRange: Int
    ): Deferred<Response<BaseResponse<MineSpreadBean>>>


    /**
     * 营销中心
     */
    @GET("agent-spread/index")
    fun agentSpreadIndexAsync(@Query("user_id") userId: Int?): Deferred<Response<BaseResponse<AgentSpreadIndexBean>>>

    /**
     *营销列表
     */
    @GET("agent-spread/list")
    fun agentSpreadListAsync(
        @Query("user_id") userId: Int?,
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String,
        @Query("city_id") cityId: Int?,
        @Query("time_range") timeRange: Int,
        @Query("is_purchase") isPurchase: Int,
        @Query("source_type") sourceType: Int
    ): Deferred<Response<BaseResponse<AgentSpreadBean>>>


    /**
     *查看直属合伙人
     */
    @GET("agent-spread/company-member")
    fun agentSpreadCompanyMember(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String?,
    ): Deferred<Response<BaseResponse<ListResponse<CompanyMember>>>>

    /**
     * 营销详情
     */
    @GET("agent-spread/detail")
    fun agentSpreadDetailAsync(@Query("invitee_id") page: Int): Deferred<Response<BaseResponse<AgentSpreadDetail>>>


    /**
     * 加入店铺
     */
    @FormUrlEncoded
    @POST("agent-spread/join-company")
    fun agentSpreadJoinCompany(@Field("code") code: String): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 方案日期与年龄校验
     */
    @GET("plan/check-age")
    fun planCheckAge(@Query("card_id") cardId: Int): Deferred<Response<BaseResponse<PlanCheckAge>>>

    /**
     * 体检中心列表
     */
    @GET("clinic/list")
    fun clinicList(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String,
    ): Deferred<Response<BaseResponse<Clinics>>>


    /**
     * 机构详情
     */
    @GET("clinic/detail")
    fun clinicDetail(
        @Query("id") id: Int,
    ): Deferred<Response<BaseResponse<ClinicDetail>>>

    /**
     * 机构允许预约时间
     */
    @GET("clinic/allow-appointment-times")
    fun clinicAllowTimes(
        @Query("clinic_id") id: Int,
        @Query("appointment_date") page: Int,
    ): Deferred<Response<BaseResponse<List<String>>>>


    /**
     * 添加预约
     */
    @FormUrlEncoded
    @POST("clinic-appointment/add")
    fun clinicAppointmentAdd(
        @Field("card_id") cardId: Int,
        @Field("clinic_id") clinicId: Int,
        @Field("appointment_date") appointmentDate: Int,
        @Field("time_section") timeSection: String,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 获取当前预约列表
     */
    @GET("clinic-appointment/currents")
    fun clinicAppointmentCurrents(): Deferred<Response<BaseResponse<List<ClinicRecord>>>>

    /**
     * 获取历史预约列表
     */
    @GET("clinic-appointment/history-list")
    fun clinicAppointmentHistoryList(
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
    ): Deferred<Response<BaseResponse<ListResponse<ClinicRecord>>>>

    /**
     * 取消预约
     */
    @FormUrlEncoded
    @POST("clinic-appointment/cancel")
    fun clinicAppointmentCancel(
        @Field("id") id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 获取代理商注册验证码
     */
    @GET("agent-company-apply/captcha")
    fun agentCompanyApplyCaptcha(@Query("mobile") mobile: String): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 申请店铺入驻
     */
    @FormUrlEncoded
    @POST("agent-company-apply/add")
    fun agentCompanyApplyAdd(
        @Field("company") company: String,
        @Field("contact") contact: String,
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String,
        @Field("company_logo") companyLogo: String?
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 店铺入驻申请详情
     */
    @GET("agent-company-apply/detail")
    fun agentCompanyApplyDetail(): Deferred<Response<BaseResponse<AgentCompanyApplyDetail>>>

    /**
     * 编辑店铺申请
     */
    @FormUrlEncoded
    @POST("agent-company-apply/edit")
    fun agentCompanyApplyEdit(
        @Field("mobile") mobile: String,
        @Field("company_logo") companyLogo: String?,
        @Field("captcha") captcha: String,
        @Field("id") id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 更新备注名
     */
    @FormUrlEncoded
    @POST("agent/update-note-name")
    fun agentUpdateNoteName(
        @Field("id") id: Int,
        @Field("note_name") note_name: String
    ): Deferred<Response<BaseResponse<EmptyBean>>>
}
