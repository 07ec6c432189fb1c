/*
 * Drives a paged feed of recommended posts and a separate banner strip. reloadList and loadMore
 * both call getRecommendData, which requests one page, maps the server items into PiazzaListBean
 * and posts them to listLiveData. The page counter moves forward only inside that callback, and
 * flag marks the latest request as a reload ("2") or a load-more ("1").
 */
package com.norsavel.components.piazza.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.IBannerBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType

class PiazzaRecommendDynamicListVM : BaseViewModel() {
    private val api = LxcRetrofitFactory
        .retrofit(Host.API.toUrl())
        .create(IPiazzaApi::class.java)
    val listLiveData = StatusLiveData<List<PiazzaListBean>>()
    val bannerLiveData = MutableLiveData<MutableList<out IBannerBean>>()
    private var page = 1
    private var pageSize = 20
    var flag = "0"

    /**
     * When adService is null nothing is requested, so bannerLiveData keeps its previous value.
     */
    fun loadBannerData() {
        ServiceFactory
            .adService
            ?.homeRecommendDoctorBanner { bannerLiveData.postValue(it) }
    }

    fun reloadList() {
        page = 1
        flag = "2"
        getRecommendData()
    }

    fun loadMore() {
        // page is not touched here, because the last non-empty successful response already
        // advanced it to the next unread page.
        flag = "1"
        getRecommendData()
    }

    private fun getRecommendData() {
        HttpManager.go(
            this.getLifecycleOwner(), api.recommendDynamicAsync(pageSize, page)
        ) { response ->
            if (response.result) {
                // The list is null when the response has no data. Each item gets an empty tags
                // list, collect is true only when like_already is 1, and create_time is multiplied
                // by 1000L so the product is a Long.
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
                                // Code 1 maps to Image, 2 to Video and 9 to Talk, and any other
                                // code falls back to Image.
                                1 -> PiazzaType.Image
                                2 -> PiazzaType.Video
                                9 -> PiazzaType.Talk
                                else -> PiazzaType.Image
                            },
                            commentNum = it.comment_count,
                            vote = it.like_count,
                            title = it.title,
                            content = it.content,
                            cover = it.thumb,
                            tags = listOf(),
                            collect = it.like_already == 1,
                            collectNum = it.like_already,
                            topic = it.topic
                        ) }
                ))
                // An empty page is still posted but leaves page unchanged, so the next loadMore
                // asks for it again; after pages 1 and 2 succeed, page is 3 until a non-empty page
                // 3 arrives.
                if (response.data?.data.isNullOrEmpty()) return@go
                page++
            } else {
                // On failure the message is kept, no list is posted and page stays where it was.
                listLiveData.postValue(VMResponse(
                    result = response.result,
                    msg = response.msg,
                    extInfo = null
                ))
            }
        }
    }
}
