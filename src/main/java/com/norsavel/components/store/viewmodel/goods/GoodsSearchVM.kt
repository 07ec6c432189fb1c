/*
 * Loads keyword search results page by page, twenty goods per request in the order set by sort,
 * into listLiveData.
 */
package com.norsavel.components.store.viewmodel.goods

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.GoodsListInfo

class GoodsSearchVM : BaseViewModel() {
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)

    val listLiveData = StatusLiveData<List<GoodsListInfo>>()

    var sort: Int = 0

    var keyWord: String = ""

    private var page = 1
    private var pageSize = 20

    var flag = "0"
    fun reloadList() {
        page = 1
        // flag records which call started the request: "2" for reloadList and "1" for loadMore.
        flag = "2"
        getList()
    }

    fun loadMore() {
        flag = "1"
        getList()
    }

    private fun getList() {
        HttpManager.go(
            lifecycleOwner,
            api.searchGoodsListAsync(pageSize, page, keyWord, sort)
        ) {
            listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            // The page advances only after a non-empty result, so after an empty or failed page
            // the next loadMore asks for the same page again. For example, a reload that fills
            // page 1 moves page to 2.
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }
}
