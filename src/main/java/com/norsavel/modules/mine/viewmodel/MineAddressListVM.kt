/*
 * Pages through the user's address list. reloadList restarts at page 1 and loadMore keeps the
 * current page. Both then run getData, which posts each page's items to addressListLiveData and
 * moves page forward only after a successful, non-empty page.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.AddressListBean

class MineAddressListVM : BaseViewModel() {

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)

    private var page = 1
    private var pageSize = 20
    /**
     * Only written here: "1" before loadMore, "2" before reloadList, and "0" until either runs.
     */
    var flag = "0"

    val addressListLiveData = StatusLiveData<List<AddressListBean>>()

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
        HttpManager.go(lifecycleOwner, api.mineAddressListAsync(pageSize, page)) {
            if (it.result) {
                addressListLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
                if (it.data?.data.isNullOrEmpty().not()) {
                    page += 1
                }
            } else {
                // A failed call posts null data and leaves page unchanged, so the next loadMore
                // asks for the same page again.
                addressListLiveData.postValue(VMResponse(it.result, it.msg, null))
            }
        }
    }

}
