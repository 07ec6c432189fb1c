/*
 * Pages through the user's renting order list through the renting API and posts the results of
 * single-order cancel and delete calls to their own LiveData. reloadList resets page to 1 before
 * fetching, and loadMore keeps it. Each sets flag before the shared getList call.
 */
package com.norsavel.components.store.viewmodel.indent

import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IRentingApi
import com.norsavel.components.store.storage.bean.RentingOrderListInfo

class MineRentingVM : BaseViewModel() {

    val api: IRentingApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IRentingApi::class.java)

    val listLiveData = StatusLiveData<List<RentingOrderListInfo>>()
    val cancelLiveData = SimpleStatusLiveData()
    val deleteLiveData = SimpleStatusLiveData()

    private var page: Int = 1
    private var pageSize: Int = 20 //每页条数
    var flag = "0" //默认下载  1:加载更多,  2:重新加载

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
        HttpManager.go(lifecycleOwner, api.getMyOrderListAsync(pageSize, page)) {
            // Both success and failure are posted here, and it.result and it.msg tell them apart.
            listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))

            // For example, if page 3 returns any items, page moves to 4. An empty or missing list
            // keeps it at 3.
            if (!it.data?.data.isNullOrEmpty()) page++
        }
    }

    fun cancelOrder(orderId: Int) {
        HttpManager.go(lifecycleOwner, api.cancelOrderAsync(orderId)) {
            cancelLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }

    fun deleteOrder(orderId: Int) {
        HttpManager.go(lifecycleOwner, api.deleteOrderAsync(orderId)) {
            deleteLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }
}
