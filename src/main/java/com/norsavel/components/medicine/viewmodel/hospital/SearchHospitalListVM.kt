/*
 * Searches hospitals by keyword one page of 20 at a time and posts each page to hospitalLiveData.
 * keyword must be set before reloadList, which resets to page 1 and sets flag to "2". loadMore
 * sets flag to "1" and requests the current page.
 */
package com.norsavel.components.medicine.viewmodel.hospital

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.ISearchApi
import com.norsavel.components.medicine.storage.bean.HospitalBean

class SearchHospitalListVM : BaseViewModel() {

    /**
     * 数据
     */
    val hospitalLiveData = StatusLiveData<List<HospitalBean>>()

    var keyword = ""

    private var page = 1

    private var pageSize = 20

    var flag = "0"

    val api: ISearchApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(ISearchApi::class.java)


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
            api.searchMedicineHospitalListAsync(pageSize, page, keyword)
        ) {
            // Each result keeps only its id and name. page advances only when the page was
            // non-empty, so after an empty result the next loadMore requests the same page again.
            hospitalLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data?.map { h -> HospitalBean(h.id, h.name, "") }))
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }
}
