/*
 * Fetches the store home data in one request with no paging, and posts it to dataLiveData as a
 * VMResponse built by toVMResponse.
 */
package com.norsavel.components.store.viewmodel.goods

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.ShoreGoodsHomeInfo

class StoreGoodsHomeVM : BaseViewModel() {
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)

    val dataLiveData = StatusLiveData<ShoreGoodsHomeInfo>()

    fun loadData() {
        // Each call sends a new request, and nothing is cached between calls.
        HttpManager.go(lifecycleOwner, api.getStoreGoodsHomeAsync()) {
            dataLiveData.postValue(it.toVMResponse())
        }
    }
}
