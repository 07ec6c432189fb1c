/*
 * Pages through a clinic list filtered by `keyword` and posts each page, or the failure, to
 * `clinicListLiveData`. `reloadList` restarts at page 1 and `loadMore` continues from the current
 * page; each one sets `flag` to record which kind of request is running, then calls `getData`.
 * `keyword` has to be set before either call because `getData` reads it when it builds the
 * request.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.Clinic

class ClinicListVM : BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)

    /**
     * The next 1-based page to request; only `reloadList` and a non-empty response change it.
     */
    private var page = 1
    private val pageSize = 20

    var keyword = ""
    var flag = "0" // 1 加载更多 2 刷新列表

    val clinicListLiveData = StatusLiveData<List<Clinic>>()


    fun reloadList() {
        page = 1
        flag = "2"
        getData()
    }

    fun loadMore() {
        flag = "1"
        getData()
    }


    private fun getData() {
        HttpManager.go(
            getLifecycleOwner(),
            api.clinicList(pageSize, page, keyword)
        ) {
            if (it.result) {
                // Success posts the page even when it is empty or null, so observers still get a
                // result after the last page.
                clinicListLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
                it.data?.data?.let { list ->
                    if (list.isNotEmpty()) {
                        // The page advances only on a non-empty list, so a `loadMore` after the
                        // end asks for the same page again instead of skipping ahead.
                        page += 1
                    }
                }
            } else {
                clinicListLiveData.postValue(VMResponse(it.result, it.msg, null))
            }
        }
    }

}
