/*
 * Loads a paged list of posts near a given city and coordinate pair and publishes them through
 * listLiveData. Callers set cityId, latitude and longitude first, then call reloadList to start
 * from page 1 or loadMore to fetch the current page. Each success maps the server items into
 * PiazzaListBean and advances page only when the page held items; a failure posts null data with
 * the message and leaves page unchanged.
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

class AddressPiazzaDynamicListVM : BaseViewModel() {
    private val api: IPiazzaApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)
    val listLiveData = StatusLiveData<List<PiazzaListBean>>()
    private var page = 1
    private var pageSize = 20
    /**
     * Set to "1" by loadMore and "2" by reloadList; no method here reads it.
     */
    var flag = "0"
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var cityId: Int = 110000
    fun reloadList() {
        page = 1
        flag = "2"
        getData()
    }

    fun loadMore() {
        flag = "1"
        getData()
    }

    private fun getData() {
        HttpManager.go(lifecycleOwner,
            api.recommendAddressDynamicAsync(pageSize, page, cityId, longitude, latitude)) {
            if (it.result) {
                // Type 1 maps to Image and any other value to Video. The timestamp is the local
                // clock at mapping time, and the unused fields get empty, zero or false defaults.
                listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data?.map { its ->
                    PiazzaListBean(its.id, its.user.userId, its.user.userName,
                        its.user.avatarUrl, System.currentTimeMillis(), its.user.isFollowed,
                        if (its.type == 1) PiazzaType.Image else PiazzaType.Video, its.like_count, 0,
                        its.thumb, its.title, "", 0, false, false, mutableListOf(), null,
                        its.latitude, its.longitude, its.distance, "", "", null, "")
                }))
                // An empty page leaves page unchanged, so the next loadMore asks for the same page
                // again.
                if (it.data?.data?.isNotEmpty() == true) {
                    page++
                }
            } else {
                listLiveData.postValue(VMResponse(it.result, it.msg, null))
            }
        }
    }
}
