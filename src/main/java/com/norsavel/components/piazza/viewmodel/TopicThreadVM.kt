/*
 * Loads a topic's posts one page at a time and publishes them through listLiveData.
 * netTopicThreadList sends id, sort, pageSize and page, and turns each returned item into a
 * PiazzaListBean. It moves page forward only after a successful non-empty page. reloadList and
 * loadMore set flag, and reloadList also resets page, before calling it, so observers can tell
 * which kind of load a result belongs to.
 */
package com.norsavel.components.piazza.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.bean.PiazzaAddressInfo
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType

/**
 * 话题帖子
 * */
class TopicThreadVM : BaseViewModel() {

    /**
     * Sent as the first argument of topicThreadListAsync; it stays 0 unless a caller sets it
     * before requesting.
     */
    var id: Int = 0

    // 全部帖子分页页码
    private var page = 1
    private var pageSize = 20

    var flag = "0" //是否是更多,0是刚进入,1是加载更多,2是重新加载

    var sort: Int = 1

    val listLiveData: StatusLiveData<List<PiazzaListBean>> = StatusLiveData()

    /**
     * 网络请求话题分页
     */
    fun netTopicThreadList() {
        HttpManager.go(lifecycleOwner, LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)
            .topicThreadListAsync(id, sort, pageSize, page)) { response: BaseResponse<ListResponse<PiazzaAddressInfo>> ->
            if (response.result) {
                listLiveData.postValue(VMResponse(response.result, response.msg, response.data?.data?.map {
                    // Items with type 1 become Image and any other type becomes Video; the time
                    // field takes the device clock at mapping, and fields this response lacks get
                    // fixed defaults.
                    PiazzaListBean(
                        it.id,
                        it.user.userId,
                        it.user.userName,
                        it.user.avatarUrl,
                        System.currentTimeMillis(),
                        it.user.isFollowed,
                        if (it.type == 1) PiazzaType.Image else PiazzaType.Video,
                        it.like_count,
                        0,
                        it.thumb,
                        it.title,
                        "",
                        0,
                        false,
                        false,
                        mutableListOf(),
                        null,
                        it.latitude,
                        it.longitude,
                        it.distance,
                        "",
                        "",
                        null,
                        ""
                    )
                }))
                // Page 1 with items moves page to 2 for the next loadMore; an empty or missing
                // list leaves page unchanged, so a further loadMore asks for that page again.
                if (response.data?.data.isNullOrEmpty().not()) {//对列表进行判断
                    page++
                }
            } else {
                // On failure a null list is posted and page is kept, so retrying requests the same
                // page.
                listLiveData.postValue(VMResponse(response.result, response.msg, null))
            }
        }
    }

    /**
     * 重新加载列表
     */
    fun reloadList() {
        page = 1
        flag = "2"
        netTopicThreadList()
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        flag = "1"
        netTopicThreadList()
    }

}
