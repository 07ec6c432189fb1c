/*
 * Fetches the user's accompany order list one page at a time through the pricing API and posts
 * each result to listLiveData. reloadList starts again at page 1 and loadMore carries on from the
 * current page. Both set flag first and then call getData, whose callback moves page forward.
 */
package com.norsavel.components.store.viewmodel.indent

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IPricingApi
import com.norsavel.components.store.storage.bean.AccompanyOrderListInfo

class MineAccompanyVM : BaseViewModel() {

    private val pricingApi: IPricingApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPricingApi::class.java)

    val listLiveData = StatusLiveData<List<AccompanyOrderListInfo>>()
    val deleteLiveData = StatusLiveData<Int>()

    private var page: Int = 1
    private var pageSize: Int = 20 //每页条数
    var flag = "0" //默认下载  1:加载更多,  2:重新加载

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
        HttpManager.go(lifecycleOwner, pricingApi.getAccompanyOrderListAsync(pageSize, page)) {
            if (it.result) {
                listLiveData.postValue(VMResponse<List<AccompanyOrderListInfo>>(it.result, it.msg, it.data?.data))

                // page advances only after a non-empty list arrives. For example, a 20-item page 1
                // sets page to 2, and an empty reply leaves it at 2, so the next loadMore asks for
                // page 2 again.
                if (!it.data?.data.isNullOrEmpty())
                    page++
            } else {
                // On failure a null list is posted and page is left unchanged.
                listLiveData.postValue(VMResponse<List<AccompanyOrderListInfo>>(it.result, it.msg, null))
            }
        }
    }
}
