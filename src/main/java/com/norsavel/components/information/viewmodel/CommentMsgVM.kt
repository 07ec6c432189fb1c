/*
 * Loads comment messages a page at a time and posts each page, or the failure message with no
 * list, to dataLiveData. reloadList and loadMore both go through getData. reloadList first resets
 * page to 1, while loadMore keeps the current page.
 */
package com.norsavel.components.information.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.IMsgApi
import com.norsavel.components.information.storage.bean.CommentMsgBean

class CommentMsgVM : BaseViewModel() {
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
        HttpManager.go(lifecycleOwner, api.getMineCommentMsgAsync(pageSize, page)) {
            if (it.result) {
                dataLiveData.postValue(VMResponse(it.result, msg = it.msg, extInfo = it.data?.data))
                if (it.data?.data?.isNotEmpty() == true) {
                    // Only a successful, non-empty page advances page. For example, a reload that
                    // returns items moves page from 1 to 2. An empty or failed page leaves page as
                    // it was, so the next loadMore requests the same page again.
                    page++
                }
            } else {
                dataLiveData.postValue(VMResponse(it.result, it.msg, null))
            }
        }
    }

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMsgApi::class.java)
    private var page = 1
    private var pageSize = 30
    val dataLiveData = StatusLiveData<List<CommentMsgBean>>()
    /**
     * reloadList sets this to "2" and loadMore sets it to "1"; nothing in this class reads it.
     */
    var flag = "0"
}
