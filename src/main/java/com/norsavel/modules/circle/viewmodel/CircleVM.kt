/*
 * Loads a paged topic ranking and posts each response on topicRanktLiveData. reloadList restarts
 * at page 1 and loadMore continues from the current page. flag records which of the two started
 * the request.
 */
package com.norsavel.modules.circle.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.circle.api.ICircleApi
import com.norsavel.modules.circle.storage.bean.TopicRankBean

class CircleVM : BaseViewModel() {

    private var page = 1
    private var pageSize = 20
    var flag = "0"
    val topicRanktLiveData = StatusLiveData<TopicRankBean>()

    fun topicRank() {
        HttpManager.go(lifecycleOwner,
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICircleApi::class.java).topicRankAsync(pageSize, page)
        ) {
            // Posted whatever result says, so observers must check result themselves.
            topicRanktLiveData.postValue(VMResponse(it.result, it.msg, it.data))
            // Page advances only after a non-empty page, so after an empty page loadMore asks for
            // the same page again.
            if (it.data?.data?.isNotEmpty() == true) {
                page++
            }
        }
    }

    fun reloadList() {
        // Reset before the call because topicRank reads page when it builds the request.
        page = 1
        flag = "2"
        topicRank()
    }

    fun loadMore() {
        flag = "1"
        topicRank()
    }

}
