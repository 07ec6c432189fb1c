/*
 * Loads a paged, keyword-filtered topic list and posts each page's result to topicListLiveData;
 * reloadList starts again from page 1 with a new keyword, and loadMore fetches the next page with
 * the current one.
 */
package com.norsavel.components.piazza.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.bean.TopicBean

class PiazzaPostTopicVM : BaseViewModel() {

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)

    val topicListLiveData = StatusLiveData<List<TopicBean>>()

    private var page: Int = 1
    private var pageSize: Int = 20

    var flag: String = "0" // 0 init, 1 load more, 2 reload.
    var keyword: String? = ""

    fun reloadList(keyword: String? = "") {
        this.keyword = keyword
        page = 1
        flag = "2"
        getData()
    }

    fun loadMore() {
        flag = "1"
        getData()
    }

    /**
     * page advances only when a non-empty page arrives, so after an empty page the next loadMore
     * asks for that same page again; with pageSize 20, a first page holding 20 topics moves page
     * to 2.
     */
    private fun getData() {
        HttpManager.go(lifecycleOwner, api.getTopicListAsync(pageSize, page, keyword)) {
            topicListLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
            if (it.data?.data?.isNotEmpty() == true) {
                page++
            }
        }
    }
}
