/*
 * Pages through follow records for customer id, two per request, and posts each converted response
 * to poseIndexLiveData. reloadList resets to page 1, and loadMore continues from the current page.
 */
package com.norsavel.components.information.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.storage.bean.CustomerFollowList

class ProgressVM: BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)

    val poseIndexLiveData = StatusLiveData<CustomerFollowList>()
    var id = 0
    private var page = 1
    private var pageSize = 2

    /**
     * Written as "2" on reload and "1" on load more; it is not read within this class.
     */
    var flag = "0"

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
        HttpManager.go(lifecycleOwner, api.customerFollowList(id.toString(), pageSize, page)) {
            poseIndexLiveData.postValue(it.toVMResponse())
            // Checked apart from the result flag: any reply with a non-empty nested list moves to
            // the next page, and otherwise the same page is fetched again.
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }


}
