/*
 * Backs a clinic screen that loads a clinic's details, loads the bookable times for a given time
 * value, and submits an appointment. The requests read their inputs from the public fields rather
 * than from arguments, apart from the time passed to clinicAllowTimes. So the caller sets id
 * first, and sets cardId, appointmentDate and timeSection before booking. Details and times are
 * posted whatever the result.
 */
package com.norsavel.modules.mine.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.ClinicDetail

class ClinicDetailsVM : BaseViewModel(){

    private val api: IMineApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(
        IMineApi::class.java)

    var id = 0
    var appointmentDate =0
    var timeSection =""
    var cardId =0

    val clinicDetailsLiveData = StatusLiveData<ClinicDetail>()

    val clinicAllowTimesLiveData = StatusLiveData<List<String>>()

    val clinicAddLiveData = StatusLiveData<EmptyBean>()

    /**
     * 诊所详情
     */
    fun clinicDetails(){
        HttpManager.go(lifecycleOwner,api.clinicDetail(id)){
            clinicDetailsLiveData.postValue(
                VMResponse(it.result,it.msg,it.data)
            )
        }
    }

    /**
     * 可预约时间
     */
    fun clinicAllowTimes(time : Int){
        HttpManager.go(lifecycleOwner,api.clinicAllowTimes(id,time)){
            clinicAllowTimesLiveData.postValue(
                VMResponse(it.result,it.msg,it.data)
            )
        }
    }

    /**
     * 添加预约
     */
    fun clinicAppointmentAdd(){
        HttpManager.go(lifecycleOwner,api.clinicAppointmentAdd(cardId,id,appointmentDate,timeSection)){
            // Only a success reaches clinicAddLiveData. A failure shows the server message as a
            // long toast and posts nothing, so observers never see a failed booking here.
            if(it.result){
                clinicAddLiveData.postValue(it.toVMResponse())
            }else{
                ToastUtils.showLong(it.msg)
            }
        }
    }

}
