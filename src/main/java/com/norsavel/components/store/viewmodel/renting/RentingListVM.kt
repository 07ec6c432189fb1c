/*
 * Loads a paginated list of renting items filtered by keyword, sort and the city code of
 * locationBean. reloadList resets page to 1, loadMore reuses the current page, and flag records
 * which kind of load ran.
 */
package com.norsavel.components.store.viewmodel.renting

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IRentingApi
import com.norsavel.components.store.storage.bean.RentingBean

class RentingListVM:BaseViewModel() {

    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IRentingApi::class.java)

    val listLiveData = StatusLiveData<List<RentingBean>>()
    private var page = 1
    private var pageSize = 20
    /**
     * A null keyword is sent as an empty string.
     */
    var keyword:String? = ""
    var sort = 0
    var flag = "0" // 0 是第一次搜索  1是加载更多  2是重新加载
    /**
     * lateinit, so it must be assigned before reloadList or loadMore, since every request reads
     * its cityCode.
     */
    lateinit var locationBean : LocationPointBean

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
        HttpManager.go(lifecycleOwner, api.getRentingListAsync(pageSize, page, keyword ?: "", sort, locationBean.cityCode)){
            listLiveData.postValue(VMResponse(it.result,it.msg,it.data?.data))
            // An empty or failed response keeps page unchanged, so the next loadMore requests the
            // same page again.
            if (!it.data?.data.isNullOrEmpty()){
                page++
            }
        }
    }
}
