/*
 * Runs the user's goods order screen: it pages through the order list and cancels, confirms or
 * deletes single orders through the goods API. Each action posts its result to its own LiveData,
 * so observers can tell which request finished. reloadList and loadMore share the page counter,
 * and flag records which of them started the latest list request.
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
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.GoodsMyOrderListBean

class MineGoodsVM : BaseViewModel() {

    val api: IGoodsApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)
    val listLiveData = StatusLiveData<List<GoodsMyOrderListBean>>()
    val cancelLiveData = SimpleStatusLiveData()
    val confirmLiveData = SimpleStatusLiveData()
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
        // The result is posted whether or not the call succeeded. The payload is the response's
        // inner data list, which is null if the reply carries none.
        HttpManager.go(lifecycleOwner, api.getMyOrderListAsync(0, "", pageSize, page)) {
            listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            // page moves on only after a non-empty list, so an empty last page is requested again
            // on the next loadMore.
            if (!it.data?.data.isNullOrEmpty())
                page++
        }
    }

    fun cancelOrder(orderId: Int) {
        HttpManager.go(lifecycleOwner, api.cancelOrderAsync(orderId)) {
            cancelLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }

    fun confirmOrder(orderId: Int) {
        HttpManager.go(lifecycleOwner, api.confirmOrderAsync(orderId)) {
            confirmLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }

    fun deleteOrder(orderId: Int) {
        HttpManager.go(lifecycleOwner, api.deleteOrderAsync(orderId)) {
            deleteLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }
}
