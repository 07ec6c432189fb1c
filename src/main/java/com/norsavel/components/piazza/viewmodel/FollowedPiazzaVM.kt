/*
 * Pages a list of dynamics and posts each page to listLiveData as PiazzaListBean items.
 * isLoadRecommendList picks the source: recommended dynamics when true, followed users' dynamics
 * when false. It also gates loadRecommend, which fetches suggested users. reloadList resets page
 * to 1 before requesting, while loadMore requests the current page. The fetch callbacks advance
 * page only after a non-empty page.
 */
package com.norsavel.components.piazza.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.UserBean
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType

class FollowedPiazzaVM : BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)

    // 关注推荐列表
    val recommendLiveData = StatusLiveData<List<UserBean>>()
    val listLiveData = StatusLiveData<List<PiazzaListBean>>()
    val recommendFollowLiveData = StatusLiveData<List<PiazzaListBean>>()
    var page = 1
    /**
     * This class only ever sets it to false; while a caller holds it true, loadMore uses getData
     * instead of the two list sources.
     */
    var isReccommend = false
    private var pageSize = 20
    /**
     * Not read in this class: reloadList sets "2" and loadMore sets "1", so it records which call
     * started the latest request.
     */
    var flag: String = "0"
    var isLoadRecommendList: Boolean = true
    fun loadRecommend() {
        // When the followed source is selected no request is sent and recommendLiveData keeps its
        // last value.
        if (!isLoadRecommendList) return
        HttpManager.go(lifecycleOwner, api.recommendFollowAsync()) {
            recommendLiveData.postValue(it.toVMResponse())
        }
    }

    fun reloadList(){
        page = 1
        flag = "2"
        isReccommend = false
        if (isLoadRecommendList){
            getRecommendData()
        }else{
            getFollowedData()
        }
    }
    fun loadMore() {
        flag = "1"
        if (!isReccommend) {
            if (isLoadRecommendList) {
                getRecommendData()
            } else {
                getFollowedData()
            }
        } else getData()
    }

    //推荐关注动态列表
    private fun getData() {
        HttpManager.go(lifecycleOwner, api.recommendFAnsAsync(pageSize, page)) {
            // Posted without checking result; each recommended user becomes a Follow item whose id
            // is also its user id, with zero counts and empty text.
            listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data?.map { bean ->
                PiazzaListBean(
                    bean.getUserId(), bean.getUserId(), bean.getUserName(), bean.getAvatarUrl(), 0L, bean.getIsFollowed(),
                    PiazzaType.Follow, 0, 0, "", "", "", 0,
                    isLike = false,
                    comments = ArrayList(),
                    threads = bean.threads,
                    shareLink = "",
                    thumbnail = "",
                    images = null,
                    video = ""
                )
            }))
            // An empty page leaves page unchanged, so the next loadMore asks for the same page
            // again.
            if (!it.data?.data.isNullOrEmpty()) page++
        }
    }

    //已关注列表
    private fun getFollowedData() {
        HttpManager.go(lifecycleOwner, api.mineFollowedDynamicAsync(pageSize, page)) {
            // On failure a null list is posted with the server message and page stays as it was.
            if (it.result) {
                // create_time is multiplied by 1000L so the product is a Long, e.g. 12 gives
                // 12000; type 1 maps to Image and every other type to Video; isLike is true only
                // when like_already equals 1; comments start empty here.
                listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data?.map { info ->
                    PiazzaListBean(
                        info.id, info.user.userId, info.user.userName, info.user.avatarUrl,
                        info.create_time * 1000L, info.user.isFollowed,
                        if (info.type == 1) PiazzaType.Image else PiazzaType.Video,
                        info.like_count, info.comment_count, info.thumb, info.title, info.content,
                        info.like_already,
                        isLike = info.like_already == 1,
                        comments = ArrayList(),
                        shareLink = info.share_link,
                        thumbnail = info.thumbnail,
                        images = null,
                        video = info.video
                    )
                }))
                // Only a successful, non-empty page advances page, e.g. a page of 20 items
                // requested as page 1 moves page to 2.
                if (!it.data?.data.isNullOrEmpty()) page++
            } else
                listLiveData.postValue(VMResponse(it.result, it.msg, null))
        }
    }

    //推荐动态列表
    private fun getRecommendData() {
        HttpManager.go(lifecycleOwner, api.recommendFollowDynamicAsync(pageSize,page)) {
            if (it.result) {
                // Mapped as in getFollowedData, except that each item keeps the comments the
                // server returned.
                listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data?.map { info ->
                    PiazzaListBean(
                        info.id, info.user.userId, info.user.userName, info.user.avatarUrl,
                        info.create_time * 1000L, info.user.isFollowed,
                        if (info.type == 1) PiazzaType.Image else PiazzaType.Video,
                        info.like_count, info.comment_count, info.thumb, info.title, info.content,
                        info.like_already,
                        isLike = info.like_already == 1,
                        comments = info.comments,
                        shareLink = info.share_link,
                        thumbnail = info.thumbnail,
                        images = null,
                        video = info.video
                    )
                }))
                if (!it.data?.data.isNullOrEmpty()) page++
            } else
                listLiveData.postValue(VMResponse(it.result, it.msg, null))
        }
    }
}
