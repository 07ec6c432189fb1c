/*
 * Fetches the medical reports for one card and publishes the converted result on reportLiveData.
 * Callers set cardId before calling medicalReportReports.
 */
package com.norsavel.components.information.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.storage.bean.MedicalReportOne

class ChecklistVM : BaseViewModel() {
    fun medicalReportReports() {
        // cardId is read when the request is built, so a request made before cardId is set sends
        // the default 0.
        HttpManager.go(lifecycleOwner, api.medicalReportReports(cardId)) { reportLiveData.postValue(it.toVMResponse()) }
    }

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)
    val reportLiveData = StatusLiveData<List<MedicalReportOne>>()
    var cardId=0
}
