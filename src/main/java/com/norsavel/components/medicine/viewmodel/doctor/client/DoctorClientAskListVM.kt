/*
 * Loads a doctor's client ask orders one page of 30 at a time and completes single orders, posting
 * each response to its own LiveData. reloadList resets to page 1 and sets flag to "2", while
 * loadMore sets flag to "1"; both then share loadData.
 */
package com.norsavel.components.medicine.viewmodel.doctor.client

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.DoctorClientAskListInfo

class DoctorClientAskListVM : BaseViewModel() {

    val api: IDoctorApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IDoctorApi::class.java)

    private var page = 1

    private var pageSize = 30

    var flag = "0"

    val listLiveData = StatusLiveData<List<DoctorClientAskListInfo>>()


    fun reloadList() {
        page = 1
        flag = "2"
        loadData()
    }

    fun loadMore() {
        flag = "1"
        loadData()
    }

    private fun loadData() {
        HttpManager.go(lifecycleOwner, api.getDoctorClientAskOrderListAsync(pageSize, page)) {
            listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            // page moves on only after a non-empty page. If page 1 returns 30 items, page becomes
            // 2; if page 2 comes back empty, page stays 2 and the next loadMore asks for it again.
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }


    val completeOrderLiveData = StatusLiveData<Int>()

    fun completeOrder(orderId: String, position:Int) {
        HttpManager.go(lifecycleOwner, api.doctorCompleteOrderAsync(orderId)) {
            // position is echoed back unchanged so the observer can find the affected row.
            completeOrderLiveData.postValue(VMResponse(it.result, it.msg, position))
        }
    }

}
