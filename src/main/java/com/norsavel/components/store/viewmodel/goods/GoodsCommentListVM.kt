/*
 * Fetches a product's comments in pages and publishes each page through listLiveData, with the
 * next page number kept as private state. loadTotal separately publishes comment counts through
 * totalLiveData. goodId and type are read when each request is built, so they must be set before
 * loading.
 */
package com.norsavel.components.store.viewmodel.goods

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.GoodsCommentBean
import com.norsavel.components.store.storage.bean.StoreCommentCountInfo

class GoodsCommentListVM : BaseViewModel() {
    var goodId: Int = 0
    var type: Int = 0
    val api: IGoodsApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)
    private var page: Int = 1
    private var pageSize: Int = 20
    /**
     * Records which entry point started the latest request: reloadList sets "2", loadMore sets
     * "1", and it stays "0" until either runs.
     */
    var flag: String = "0"
    val listLiveData = StatusLiveData<List<GoodsCommentBean>?>()
    val totalLiveData = StatusLiveData<StoreCommentCountInfo>()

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
            api.getGoodsCommentListAsync(goodId, type, pageSize, page)
        ) {
            listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            // The page advances only on a non-empty result. After page 3 comes back empty, the
            // next loadMore asks for page 3 again.
            if (!it.data?.data.isNullOrEmpty()) {
                page += 1
            }
        }
    }

    fun loadTotal(){
        HttpManager.go(
            lifecycleOwner,
            api.getCommentTotalCountAsync(goodId)
        ) {
            totalLiveData.postValue(it.toVMResponse())
        }
    }

}
