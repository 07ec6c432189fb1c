/*
 * Loads a keyword-filtered pricing list one page at a time and posts each page to pricingLiveData.
 * reloadList starts over at page 1 with a new keyword, and loadMore asks for the next page. Both
 * go through getList, which moves page forward only after a non-empty result.
 */
package com.norsavel.components.store.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IPricingApi
import com.norsavel.components.store.storage.bean.PricingBean

class SearchPricingListVM : BaseViewModel() {
    private val pricingApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IPricingApi::class.java)
    private var page: Int = 1
    private var pageSize = 20
    /**
     * reloadList sets this to "2" and loadMore sets it to "1" before each request, and it keeps
     * that value until the next call.
     */
    var flag: String = "0"
    val pricingLiveData = StatusLiveData<List<PricingBean>>()
    private var keyword = ""
    fun reloadList(keyword: String) {
        this.keyword = keyword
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
            lifecycleOwner, pricingApi.searchPricingListAsync(
                pageSize = pageSize,
                page = page,
                keyword = keyword
            )
        ) {
            pricingLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            // Example: a reload returns 20 items for page 1, so page becomes 2 and loadMore asks
            // for page 2. A null or empty result leaves page unchanged, so the next loadMore asks
            // for the same page again.
            if (!(it.data?.data.isNullOrEmpty()))
                page++
        }
    }
}
