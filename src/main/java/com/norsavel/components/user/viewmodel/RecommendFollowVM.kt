/*
 * Loads the recommended-follow list one page at a time and posts each page to
 * recommendFollowLiveData. reloadList starts again at page 1 with flag "2", and loadMore keeps the
 * current page with flag "1". The flag is public and stays at its last value.
 */
package com.norsavel.components.user.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.user.api.IUserApi
import com.norsavel.components.user.storage.bean.RecommendFollowBean

class RecommendFollowVM : BaseViewModel() {

    private var page = 1

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IUserApi::class.java)

    private var pageSize = 20
    var flag = "0"

    val recommendFollowLiveData = StatusLiveData<List<RecommendFollowBean>>()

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
        // The page advances only after a non-empty page. For example, reload gets 20 items and
        // page becomes 2; if page 2 is then empty, the next loadMore asks for page 2 again.
        HttpManager.go(lifecycleOwner, api.recommendFAnsAsync(pageSize, page)) {
            recommendFollowLiveData.postValue(
                VMResponse(
                    it.result,
                    it.msg,
                    it.data?.data
                )
            )
            // advance the page only when this one returned items
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }

}
