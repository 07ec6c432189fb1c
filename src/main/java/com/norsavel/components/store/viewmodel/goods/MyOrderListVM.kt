/*
 * Lists the user's orders for id and keyword in pages of twenty, and runs cancel and confirm
 * requests on single orders. reloadList and loadMore share getList and the page counter. Cancel
 * and confirm results each go to their own LiveData, separate from the list results.
 */
package com.norsavel.components.store.viewmodel.goods

import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.GoodsMyOrderListBean

class MyOrderListVM : BaseViewModel() {
    var id: Int = 0

    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)

    val listLiveData = StatusLiveData<List<GoodsMyOrderListBean>>()

    val cancelLiveData = SimpleStatusLiveData()
    val confirmLiveData = SimpleStatusLiveData()
    var keyword: String = ""

    private var page = 1
    private var pageSize = 20

    var flag = "0"
    fun reloadList() {
        page = 1
        // flag is "2" for reloadList and "1" for loadMore, and is set before the request starts.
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
            api.getMyOrderListAsync(id, keyword, pageSize, page)
        ) {
            listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            // The page advances only on a non-empty page. An empty or failed load leaves page as
            // it was, so the next loadMore repeats that page.
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }

    fun cancelOrder(orderId: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.cancelOrderAsync(orderId)
        ) {
            // The order list is not refreshed here. Callers reload it if they need to.
            cancelLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }
    fun confirmOrder(orderId: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.confirmOrderAsync(orderId)
        ) {
            confirmLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }
}
