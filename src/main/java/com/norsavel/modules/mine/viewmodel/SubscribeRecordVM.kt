/*
 * Loads the user's current clinic appointments and a paged history of past ones, and cancels
 * appointments, posting each result to a status LiveData. History paging keeps a page counter that
 * starts at 1. reloadList resets the counter, and loadMore keeps it. Each non-empty successful
 * page moves it on by one. Before each history request, flag is set so observers can tell a first
 * load, a load-more and a pull-to-refresh apart; nothing in this class reads it. A cancellation
 * refreshes both lists before handing its result to the caller.
 */
package com.norsavel.modules.mine.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.ClinicRecord

class SubscribeRecordVM : BaseViewModel() {
    private val api: IMineApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)
    val currentsLiveData = StatusLiveData<List<ClinicRecord>>()
    val historyLiveData = StatusLiveData<List<ClinicRecord>>()

    //用于分页
    private var page = 1
    private var pageSize = 20

    //0进入页面，1 loadmore,2下拉刷新。
    var flag = "0"

    //重置数据
    fun reloadList() {
        // Going back to page 1 makes the refresh ask for the first page again; for example, after
        // two loaded pages the counter is 3, and reload sends 1.
        page = 1
        flag = "2"
        clinicAppointmentHistoryList()
    }

    //加载更多
    fun loadMore() {
        flag = "1"
        clinicAppointmentHistoryList()
    }

    fun clinicAppointmentCurrents() {
        HttpManager.go(lifecycleOwner, LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).clinicAppointmentCurrents(),
            {
                currentsLiveData.postValue(VMResponse(it.result, it.msg, it.data))
            })
    }

    fun clinicAppointmentHistoryList() {
        HttpManager.go(lifecycleOwner, LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).clinicAppointmentHistoryList(pageSize, page),
            { response ->
                if (response.result) {
                    // Only history records get statusRecord set to 1; the current-appointments
                    // request posts its records as received.
                    historyLiveData.postValue(VMResponse(response.result, response.msg, response.data?.data?.map { record ->
                        record.statusRecord = 1
                        record
                    }))
                    // The page only advances when items came back: page 2 with 20 items moves the
                    // counter to 3, while an empty page 3 leaves it at 3, so the next loadMore
                    // asks for page 3 again.
                    if (!response.data?.data.isNullOrEmpty()) {
                        page++
                    }
                } else {
                    // On failure the list is posted as null and the page counter stays unchanged.
                    historyLiveData.postValue(VMResponse(response.result, response.msg, null))
                }
            })
    }

    fun clinicAppointmentCancel(id: Int, call: (isCancel: Boolean) -> Unit) {
        HttpManager.go(lifecycleOwner, LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).clinicAppointmentCancel(id),
            {
                // Both lists are refreshed whatever the cancel result was, and reloadList restarts
                // history at page 1.
                clinicAppointmentCurrents()
                reloadList()
                ToastUtils.showLong(it.msg)
                call(it.result)
            })
    }


    val clinicAppointmentCancelData= StatusLiveData<EmptyBean>()
}
