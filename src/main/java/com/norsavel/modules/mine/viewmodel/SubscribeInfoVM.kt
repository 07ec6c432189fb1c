/*
 * Handles the appointment steps for an information card: loading the default card and the card
 * list, checking the card with planCheckAge, and submitting a clinic appointment. All calls go
 * through one IMineApi instance built when the view model is created, and run via HttpManager.go
 * bound to lifecycleOwner. The public fields are read at call time, so callers set cardId, id,
 * appointmentDate and timeSection before the check and the booking.
 */
package com.norsavel.modules.mine.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.InformationInfo

class SubscribeInfoVM : BaseViewModel() {
    private val api =
        LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)



    // 默认卡信息
    val cardDefaultLiveData = StatusLiveData<InformationInfo>()
    fun cardDefault() {
        HttpManager.go(
            lifecycleOwner,
            api.cardDefault()
        ) {
            cardDefaultLiveData.postValue(VMResponse(it.result, it.msg, it.data))
        }
    }

    /// 预约单信息列表
    val dataLiveData = StatusLiveData<List<InformationInfo>>()
    fun getInformationCardListAsync() {
        HttpManager.go(
            lifecycleOwner,api.getInformationCardListAsync()
        ) {
            // The list is the inner data of the paged wrapper, so it is null when the wrapper is
            // missing.
            dataLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
        }
    }

    // 卡 id
    var cardId = 0
    var appointmentDate = 0
    fun planCheckAge(call:(Boolean) -> Unit) {
        HttpManager.go(
            lifecycleOwner,
            api.planCheckAge(
                cardId
            )) {
            // The callback runs only on success and gets true just when is_valid is 1; null data
            // gives false.
            if (it.result) call(it.data?.is_valid == 1)
            else ToastUtils.showLong(it.msg)
        }
    }

    /// 预约
    //医院ID     科室ID    选择时间    选择时间_时间段
    var hospitalId = 0
    var doctorId = 0
    var id = 0
    var timeSection = ""
    var hospitalCarrierBean: HospitalCarrierBean? = HospitalCarrierBean()
    val clinicAddLiveData = StatusLiveData<EmptyBean>()
    fun clinicAppointmentAdd() {
        HttpManager.go(
            lifecycleOwner,
            api.clinicAppointmentAdd(cardId,id,appointmentDate, timeSection)
        ) {
            // On failure only a toast appears and clinicAddLiveData gets no value.
            if (it.result) clinicAddLiveData.postValue(it.toVMResponse())
            else ToastUtils.showLong(it.msg)
        }
    }
}
