/*
 * Loads the goods list for the category in id page by page and publishes each page through
 * listLiveData. reloadList restarts at page 1, loadMore continues from the stored page, and the
 * page moves on only after a non-empty response.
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

class GoodsHomeCateVM : BaseViewModel() {
    var id: Int = 0
    val api: IGoodsApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)
    private var page: Int = 1
    private var pageSize: Int = 20
    var flag: String = "0"
    val listLiveData = StatusLiveData<List<GoodsListInfo>?>()

    fun reloadList() {
        page = 1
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
            api.getGateHomeGoodsListAsync(pageSize, page, id)
        ) {
            // A null body or a null inner list still posts the response's result and msg with a
            // null list, so observers receive every outcome.
            listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            if (!it.data?.data.isNullOrEmpty()) {
                page += 1
            }
        }
    }

}
