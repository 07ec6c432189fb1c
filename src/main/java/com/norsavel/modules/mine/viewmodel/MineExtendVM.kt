/*
 * Backs a spread screen with a summary request, a paged spread list filtered by keyword, city and
 * time sort, and an app-config fetch. netMimeSpread reads the filter fields when it builds its
 * request, so callers set them before reloadList, which restarts at page 1, or loadMore, which
 * continues from the current page. Results go to spreadIndexLiveData (returned by netSpreadIndex),
 * mineSpreadLiveData and appConfigLiveData.
 */
package com.norsavel.modules.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.api.IMedialApi
import com.norsavel.base.medial.storage.bean.AppConfigBean
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.MineSpreadData
import com.norsavel.modules.mine.storage.bean.SpreadIndexBean
import com.norsavel.modules.mine.storage.bean.TimeRange

class MineExtendVM : BaseViewModel() {

    var locationBean: LocationPointBean? = null
    var timeSort = 0
    /**
     * netMimeSpread sends timeSortVal, not timeSort; timeSort and timeSortList are only held here.
     */
    var timeSortVal = 0
    var keyword = ""
    var timeSortList: List<TimeRange> = emptyList()
    private var page = 1
    private var pageSize = 20
    /**
     * Uses the same scheme as the address list: "2" on reload, "1" on load more, and "0" before
     * either.
     */
    var flag = "0"

    private val spreadIndexLiveData = StatusLiveData<SpreadIndexBean>()
    val mineSpreadLiveData = StatusLiveData<List<MineSpreadData>>()

    val appConfigLiveData = MutableLiveData<AppConfigBean>()


    fun netSpreadIndex(): StatusLiveData<SpreadIndexBean> {
        HttpManager.go(lifecycleOwner,
                LxcRetrofitFactory.retrofit(Host.API.toUrl())
                        .create(IMineApi::class.java).mineSpreadIndexAsync()) {
            spreadIndexLiveData.postValue(it.toVMResponse())
        }
        return spreadIndexLiveData
    }

    fun netMimeSpread() {
        HttpManager.go(lifecycleOwner,
                LxcRetrofitFactory.retrofit(Host.API.toUrl())
                        .create(IMineApi::class.java).spreadListAsync(pageSize, page, keyword, locationBean?.cityCode, timeSortVal)) {
            mineSpreadLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            // Page advances on any response whose data list is non-empty. An empty or missing list
            // leaves page unchanged, so the next loadMore requests the same page.
            if (it.data?.data.isNullOrEmpty().not()) {
                page += 1
            }
        }
    }

    fun getAppConfig() {
        // Unlike the other requests here, this one passes no lifecycle owner. On failure,
        // appConfigLiveData keeps its last value.
        HttpManager.go(
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMedialApi::class.java).getAppConfigAsync()
        ) {
            if (it.result) {
                appConfigLiveData.postValue(it.data)
            }
        }
    }

    fun reloadList() {
        page = 1
        flag = "2"
        netMimeSpread()
    }

    fun loadMore() {
        flag = "1"
        netMimeSpread()
    }
}
