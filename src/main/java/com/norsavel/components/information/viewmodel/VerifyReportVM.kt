/*
 * Pages through the medical reports for id, twenty per request, and posts every response to
 * poseIndexLiveData, whether it succeeded or not. reloadList restarts at page 1, while loadMore
 * asks for the current page. flag records which of the two ran last, "2" or "1", and starts as
 * "0".
 */
package com.norsavel.components.information.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.storage.bean.MedicalReportList

class VerifyReportVM() : BaseViewModel() {

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)

    var id = 0//CustomerId

    val poseIndexLiveData = StatusLiveData<MedicalReportList>()
    private var page = 1
    private var pageSize = 20
    var flag = "0"

    fun reloadList() {
        page = 1
        flag = "2"
        getReporList()
    }

    fun loadMore() {
        flag = "1"
        getReporList()
    }

    /**
     * 报告列表
     */
    private fun getReporList() {
        HttpManager.go(lifecycleOwner, api.medicalReportListAsync(id.toString(), pageSize, page)) {
            poseIndexLiveData.postValue(it.toVMResponse())
            // page advances only when the returned list has items, so a loadMore after an empty
            // page asks for the same page again.
            if(!it.data?.data.isNullOrEmpty()){
                page++
            }
        }
    }

}
