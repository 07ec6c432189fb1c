/*
 * Loads the paged pricing list for choosing an item in a dynamic post, and posts each page to the
 * shared DynamicPostSelectGoodsManager.pricingLiveData. Any screen observing that holder receives
 * it. reloadList goes back to page 1, and loadMore continues from the current page. The flag field
 * records which of the two calls made the request.
 */
package com.norsavel.components.store.viewmodel

import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IStoreApi
import com.norsavel.components.store.storage.even.DynamicPostSelectGoodsManager

class PostDynamicSelectPricingVM :BaseViewModel(){
    private var page = 1
    private var pageSize = 20
    var flag: String = "0"
    private val api: IStoreApi =
        LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IStoreApi::class.java)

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
        HttpManager.go(lifecycleOwner, api.getPostDynamicSelectPricingListAsync(pageSize, page)) {
            // This posts on both success and failure without checking result, so observers must
            // check it themselves.
            DynamicPostSelectGoodsManager.pricingLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            // On failure or an empty page, page stays the same and the next loadMore asks for it
            // again.
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }
}
