/*
 * Loads a user's posts or liked posts page by page and publishes them through listLiveData.
 * reloadList and loadMore set flag, and reloadList also resets page to 1. They pick the liked list
 * when isLikePage is set and otherwise choose the own or other-user list by isMine. All three
 * requests end in returnData, which maps each PiazzaInfo to a PiazzaListBean and moves page
 * forward after a successful non-empty page.
 */
package com.norsavel.components.piazza.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.bean.PiazzaInfo
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType

/**
 * 用户动态
 * */
class UserPiazzaVM : BaseViewModel() {

    var isMine = false

    /**
     * Checked before isMine, so a true value selects the liked list whatever isMine holds.
     */
    var isLikePage = false

    /**
     * Sent for the other-user and liked lists; the own-list request does not use it.
     */
    var userId = 0

    /**
     * Built once per instance and shared by the three request methods.
     */
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)

    val listLiveData: StatusLiveData<List<PiazzaListBean>> = StatusLiveData()

    private var page = 1
    private var pageSize = 20
    var flag = "0" //是否是更多,0是刚进入,1是加载更多,2是重新加载

    /**
     * 重新加载列表
     */
    fun reloadList() {
        page = 1
        flag = "2"
        if (isLikePage) {
            getUserLikePiazzaData()
        } else {
            getUserPiazzaData()
        }
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        flag = "1"
        if (isLikePage) {
            getUserLikePiazzaData()
        } else {
            getUserPiazzaData()
        }
    }

    private fun getUserPiazzaData() {
        if (isMine) {
            HttpManager.go(
                lifecycleOwner,
                api.getDynamicByMIneAsync(pageSize, page)
            ) { response ->
                returnData(response.result, response.msg, response.data?.data)
            }
        } else {
            HttpManager.go(
                lifecycleOwner,
                api.getDynamicByUserAsync(pageSize, page, userId)
            ) { response ->
                returnData(response.result, response.msg, response.data?.data)
            }
        }
    }

    private fun getUserLikePiazzaData() {
        HttpManager.go(
            lifecycleOwner,
            api.getDynamicByUserLikeAsync(pageSize, page, userId)
        ) { response ->
            returnData(response.result, response.msg, response.data?.data)
        }
    }

    private fun returnData(isSuccess: Boolean, msg: String?, data: List<PiazzaInfo>?) {
        if (isSuccess) {
            // Each item's create_time is multiplied by a Long 1000, so 5 becomes 5000 and the
            // product is a Long; like_already is passed both unchanged and as a flag that is true
            // only when it equals 1.
            listLiveData.postValue(VMResponse(isSuccess, msg, data?.map { topic ->
                PiazzaListBean(
                    topic.id,
                    topic.user.userId,
                    topic.user.userName,
                    topic.user.avatarUrl,
                    topic.create_time * 1000L,
                    topic.user.isFollowed,
                    if (topic.type == 1) {
                        PiazzaType.Image
                    } else {
                        PiazzaType.Video
                    },
                    topic.like_count,
                    topic.comment_count,
                    topic.thumb,
                    topic.title,
                    topic.content,
                    topic.like_already,
                    false,
                    topic.like_already == 1,
                    mutableListOf(),
                    null,
                    null,
                    null,
                    0.0,
                    "",
                    "",
                    null,
                    ""
                )
            }))
            // A non-empty page moves page forward by one; an empty or null list keeps it, so the
            // next loadMore repeats that page.
            if (!data.isNullOrEmpty()) {
                page++
            }
        } else {
            // Failure posts a null list and keeps page, so the next call requests the same page.
            listLiveData.postValue(VMResponse(isSuccess, msg, null))
        }
    }
}
