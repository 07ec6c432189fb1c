/*
 * Loads the user's like messages page by page into dataLiveData. reloadList restarts at page 1,
 * and loadMore continues from the current page.
 */
package com.norsavel.components.information.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.IMsgApi
import com.norsavel.components.information.storage.bean.LikeMsgBean

class LikeMsgVM : BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMsgApi::class.java)

    private var page = 1
    private var pageSize = 30

    /**
     * Set to "2" on reload and "1" on load more; this class only writes it.
     */
    var flag = "0"

    val dataLiveData = StatusLiveData<List<LikeMsgBean>>()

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
        HttpManager.go(lifecycleOwner, api.getMineLikeMsgAsync(pageSize, page)) { response ->
            if (response.result) {
                dataLiveData.postValue(VMResponse(response.result, response.msg, response.data?.data))
                val list = response.data?.data
                if (!list.isNullOrEmpty()) {
                    // The page advances only after a non-empty result, so the next loadMore
                    // requests an empty or failed page again.
                    page++
                }
            } else {
                dataLiveData.postValue(VMResponse(response.result, response.msg, null))
            }
        }
    }
}
