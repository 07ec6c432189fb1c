/*
 * Fetches the doctor application detail. loadData calls the detail endpoint through HttpManager,
 * bound to the view model's lifecycleOwner, and posts the reply to infoLiveData after toVMResponse
 * converts it.
 */
package com.norsavel.components.medicine.viewmodel.doctor.apply

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.ApplyDoctorInfo

class ApplyDoctorVerifyVM : BaseViewModel() {
    private val api: IDoctorApi =
        LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IDoctorApi::class.java)
    val infoLiveData = StatusLiveData<ApplyDoctorInfo>()
    /**
     * Each call starts a new request, and the latest reply overwrites infoLiveData.
     */
    fun loadData() {
        HttpManager.go(lifecycleOwner, api.doctorApplyDetailAsync()) {
            infoLiveData.postValue(it.toVMResponse())
        }
    }
}
