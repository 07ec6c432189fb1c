/*
 * Fetches paged withdrawal records between startTime and endTime and posts each page to
 * cashoutLiveData. reloadList restarts at page 1 and loadMore continues from the current page. The
 * page counter moves on only after a page with items. cashout returns the LiveData so one call
 * both starts the request and gives the caller something to observe.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.CashoutList

class WithdrawalRecordVM : BaseViewModel() {
    //用于分页
    private var page = 1
    private var pageSize = 20

    //0进入页面，1 loadmore,2下拉刷新。
    var flag = "0"

    /**
     * Both bounds are kept in milliseconds and sent as whole seconds, so 5,999 ms becomes 5.
     */
    var startTime = System.currentTimeMillis()
    var endTime = System.currentTimeMillis()


    //重置数据
    fun reloadList() {
        page = 1
        flag = "2"
        cashout()
    }

    //加载更多
    fun loadMore() {
        flag = "1"
        cashout()
    }


    fun cashout(): StatusLiveData<CashoutList> {

        HttpManager.go(lifecycleOwner, LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).cashoutAsync(
            pageSize,
            page,
            (startTime / 1000).toInt(),
            (endTime / 1000).toInt()
        ),
            { response ->
                cashoutLiveData.postValue(VMResponse(response.result, response.msg, response.data))
                // An empty page leaves the counter where it is, so loadMore repeats the same page.
                if (!response.data?.data.isNullOrEmpty()) {
                    page++
                }
            })

        return cashoutLiveData
    }


    val cashoutLiveData = StatusLiveData<CashoutList>()
}
