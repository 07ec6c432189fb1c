/*
 * Loads one topic's details and its paged thread list, and posts them on two StatusLiveData
 * fields. Set id, and sort if needed, before calling netTopicDetail or netTopicThreadList, because
 * both requests read them. Each thread is converted into a PiazzaListBean. reloadList and loadMore
 * drive paging the same way as in CircleVM.
 */
package com.norsavel.modules.circle.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType
import com.norsavel.modules.circle.api.ICircleApi
import com.norsavel.modules.circle.storage.bean.TopicDetail

class TalkContentVM : BaseViewModel() {

    /**
     * Sent with both requests; the default 0 is sent if it is never set.
     */
    var id: Int = 0

    private var page = 1
    private var pageSize = 20

    // 0：初始加载 1：loadMore 2：刷新
    var flag = "0"
    val topicDetailLiveData = StatusLiveData<TopicDetail>()

    val listLiveData = StatusLiveData<List<PiazzaListBean>>()

    /**
     * Read on every thread-list request, so a change takes effect from the next reloadList or
     * loadMore.
     */
    var sort = 2

    fun netTopicDetail() {
        HttpManager.go(lifecycleOwner,
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICircleApi::class.java).topicDetailAsync(id)
        ) {
            // A failed detail response posts nothing, so observers get no error for it.
            if (it.result) {
                topicDetailLiveData.postValue(VMResponse(it.result, it.msg, it.data))
            }
        }
    }

    fun netTopicThreadList() {
        HttpManager.go(lifecycleOwner,
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICircleApi::class.java)
                .topicThreadListAsync(id, sort, pageSize, page)
        ) {
            if (it.result) {
                // Each thread is stamped with the current time, not a server time. Type 1 maps to
                // Image and any other type to Video, and comments start empty.
                listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data?.map { h ->
                    PiazzaListBean(h.id, h.user.userId, h.user.userName, h.user.avatarUrl,
                        System.currentTimeMillis(), h.user.isFollowed,
                        if (h.type == 1) PiazzaType.Image else PiazzaType.Video, h.like_count, 0,
                        h.thumb, h.title, "", h.like_already, comments = mutableListOf(),
                        share_link = "", thumbnail = h.thumb, topic = null, video = ""
                    ).apply {
                        // 设置用户的点赞状态
                        hasLike = (h.like_already == 1)
                    }
                }))
                // Page advances only after a non-empty page, so an empty page is requested again.
                if (it.data?.data?.isNotEmpty() == true) {
                    page++
                }
            } else {
                // A failure posts result and msg with null data.
                listLiveData.postValue(VMResponse(it.result, it.msg, null))
            }
        }
    }

    fun reloadList() {
        // Reset before the request, which reads page.
        page = 1
        flag = "2"
        netTopicThreadList()
    }

    fun loadMore() {
        flag = "1"
        netTopicThreadList()
    }

}
