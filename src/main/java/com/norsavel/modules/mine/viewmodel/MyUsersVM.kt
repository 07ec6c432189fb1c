/*
 * Loads an index summary and a paged, filterable list from IMineApi, each request run by
 * HttpManager.go against lifecycleOwner. The filter fields (keyword, timeSortVal, isPurchase,
 * sourceType, locationBean) are read only when a request is built, so a caller sets them and then
 * calls reloadList or loadMore. Both paths share the private page counter and end in
 * netMimeSpread, which posts each page to agentSpreadLiveData.
 */
package com.norsavel.modules.mine.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.AgentSpreadIndexBean
import com.norsavel.modules.mine.storage.bean.AgentSpresdData
import com.norsavel.modules.mine.storage.bean.SourceType
import com.norsavel.modules.mine.storage.bean.TimeRange

class MyUsersVM : BaseViewModel() {
    /// 用户 id
    var userId: Int? = null
    /// 搜索词
    var keyword = ""
    /// 时间范围
    var timeSort = 0
    var timeSortVal = 0
    var timeSortList: List<TimeRange> = listOf()
    /// 来源
    var sourceSort = 0
    var sourceType = 0
    var sourceTypes: List<SourceType> = listOf()
    /// 编号类型 1有 0无
    var isPurchase = 1
    /// 地址
    var locationBean: LocationPointBean? = null

    /// 分页
    private var page = 1
    private var pageSize = 20
    /**
     * Set to "2" by reloadList and to "1" by loadMore, so it records which call started the latest
     * list request.
     */
    var flag = "0"

    val agentSpreadIndexLiveData = StatusLiveData<AgentSpreadIndexBean>()
    fun agentSpreadIndex() {
        HttpManager.go(
            lifecycleOwner,
            LxcRetrofitFactory
                .retrofit(Host.API.toUrl())
                .create(IMineApi::class.java)
                .agentSpreadIndexAsync(userId)
        ) {
            // Only a successful response reaches the LiveData; on failure a toast shows the
            // message and observers get nothing.
            if (it.result) agentSpreadIndexLiveData.postValue(it.toVMResponse())
            else ToastUtils.showLong(it.msg)
        }
    }

    val agentSpreadLiveData = StatusLiveData<List<AgentSpresdData>>()
    /// 我的用户
    fun netMimeSpread() {
        HttpManager.go(
            lifecycleOwner,
            LxcRetrofitFactory
                .retrofit(Host.API.toUrl())
                .create(IMineApi::class.java)
                .agentSpreadListAsync(
                    userId = userId,
                    pageSize = pageSize,
                    page = page,
                    keyword = keyword,
                    cityId = locationBean?.cityCode,
                    timeRange = timeSortVal,
                    isPurchase = isPurchase,
                    sourceType = sourceType
                )) {
            agentSpreadLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))

            // The counter advances only when the page held items, so after an empty page loadMore
            // asks for the same page again; e.g. a first page of 20 items moves page from 1 to 2.
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }
    fun reloadList() {
        // Resetting to 1 before the request restarts paging from the first page.
        page = 1
        flag = "2"
        netMimeSpread()
    }
    fun loadMore() {
        flag = "1"
        netMimeSpread()
    }
}
