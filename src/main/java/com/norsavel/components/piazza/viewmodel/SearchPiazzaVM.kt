/*
 * Runs a paged keyword search over posts and publishes each page to listLiveData. reloadList
 * stores the keyword, resets to page 1 and searches, while loadMore repeats the search with the
 * stored keyword and the current page. Results are mapped into PiazzaListBean items, and the page
 * counter advances only after a non-empty successful page. flag marks the last request as a reload
 * ("2") or a load-more ("1").
 */
package com.norsavel.components.piazza.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType

class SearchPiazzaVM : BaseViewModel() {
    private val api = LxcRetrofitFactory
        .retrofit(Host.API.toUrl())
        .create(IPiazzaApi::class.java)
    val listLiveData = StatusLiveData<List<PiazzaListBean>>()
    /**
     * The keyword is kept so that loadMore pages through the same query; calling loadMore before
     * any reloadList searches with an empty keyword.
     */
    private var keyword = ""
    /**
     * This value is sent unchanged with every search request, and callers may change it before
     * reloading.
     */
    var type = "2"
    private var page = 1
    private var pageSize = 20
    var flag = "0"

    /**
     * Resetting page to 1 means a new keyword always starts from the first page.
     */
    fun reloadList(keyword: String) {
        this.keyword = keyword
        page = 1
        flag = "2"
        loadData()
    }

    fun loadMore() {
        flag = "1"
        loadData()
    }

    private fun loadData() {
        HttpManager.go(
            this.getLifecycleOwner(), api.searchDynamicAsync(pageSize, page, keyword, type)
        ) { response ->
            if (response.result) {
                listLiveData.postValue(VMResponse(
                    result = response.result,
                    msg = response.msg,
                    extInfo = response
                        .data
                        ?.data
                        ?.map { PiazzaListBean(
                            id = it.id,
                            userId = it.user.userId,
                            userName = it.user.userName,
                            userIcon = it.user.avatarUrl,
                            date = it.create_time * 1000L,
                            focused = it.user.isFollowed,
                            type = when (it.type) {
                                // Only code 1 maps to Image and every other code, 9 included,
                                // becomes Video; unlike the recommend list, topic is not copied.
                                1 -> PiazzaType.Image
                                else -> PiazzaType.Video
                            },
                            commentNum = it.comment_count,
                            vote = it.like_count,
                            title = it.title,
                            content = it.content,
                            cover = it.thumb,
                            tags = listOf(),
                            collect = it.like_already == 1,
                            collectNum = it.like_already
                        ) }
                ))
                // An empty result is still posted but page stays put, so the next loadMore retries
                // it; with pages 1 and 2 filled and page 3 empty, page remains 3.
                if (response.data?.data.isNullOrEmpty()) return@go
                page++
            } else {
                // On failure the message is posted without a list, and paging state is unchanged.
                listLiveData.postValue(VMResponse(
                    result = response.result,
                    msg = response.msg,
                    extInfo = null
                ))
            }
        }
    }
}
