/*
 * Loads paginated comments for one renting item, filtered by type, and separately loads that
 * item's comment totals. reloadList resets to page 1 and loadMore continues from the current page.
 * Both record in flag which kind of load ran before the shared request.
 */
package com.norsavel.components.store.viewmodel.renting

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IRentingApi
import com.norsavel.components.store.storage.bean.RentingCommentBean
import com.norsavel.components.store.storage.bean.StoreCommentCountInfo

class RentingCommentListVM : BaseViewModel() {

    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IRentingApi::class.java)

    val totalLiveData = StatusLiveData<StoreCommentCountInfo>()
    val listLiveData = StatusLiveData<List<RentingCommentBean>>()

    /**
     * Both must be set before loading, because every list request sends them.
     */
    var type = 0
    var rentingId = 0

    private var page = 1
    private var pageSize = 20
    var flag = "0" // 0 是第一次搜索  1是加载更多  2是重新加载

    fun reloadList(){
        page = 1
        flag = "2"
        getList()
    }

    fun loadMore(){
        flag = "1"
        getList()
    }


    private fun getList() {
        HttpManager.go(lifecycleOwner, api.getRentingCommentListAsync(rentingId, type, pageSize, page)){
            listLiveData.postValue(VMResponse(it.result,it.msg,it.data?.data))
            // page advances only when a non-empty page arrives, so a failed or empty load makes
            // the next loadMore ask for the same page. After page 1 returns 20 items, the next
            // request is page 2.
            if (!it.data?.data.isNullOrEmpty()){
                page++
            }
        }
    }

    fun loadTotal(){
        // Uses only rentingId and ignores the paging state.
        HttpManager.go(lifecycleOwner,api.getCommentTotalCountAsync(rentingId)){
            totalLiveData.postValue(it.toVMResponse())
        }
    }
}
