/*
 * Pages through a list of UserInfo fetched via IUserApi and publishes each response on
 * listLiveData. reloadList sets page to 1 and flag to "2", while loadMore sets flag to "1" and
 * keeps page. With type 1 the request is mineFollowedListAsync; otherwise userFollowedListAsync is
 * called with userId, so userId must be set before loading. page advances only inside the
 * callback.
 */
package com.norsavel.components.user.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.user.api.IUserApi
import com.norsavel.components.user.storage.bean.UserInfo

class FollowedVM : BaseViewModel() {

    private var page = 1

    private var pageSize = 20

    var flag: String = "0"

    private val api: IUserApi =
        LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IUserApi::class.java)

    val listLiveData: StatusLiveData<List<UserInfo>> = StatusLiveData()

    var type: Int = 1

    var userId: Int = 0

    fun reloadList() {
        page = 1
        flag = "2"
        if (type == 1) {
            loadMineFollowData()
        } else {
            loadFollowData()
        }
    }

    fun loadMore() {
        flag = "1"
        if (type == 1) {
            loadMineFollowData()
        } else {
            loadFollowData()
        }
    }


    private fun loadFollowData() {
        HttpManager.go(lifecycleOwner, api.userFollowedListAsync(pageSize,page,userId)) {
            if (it.result) {
                listLiveData.postValue(VMResponse(it.result,it.msg,it.data?.data))
                // An empty or null list keeps page unchanged. For example, a reload that returns
                // 20 items moves page to 2, and an empty page 2 then leaves it at 2.
                if (!it.data?.data.isNullOrEmpty()) {
                    page ++
                }
            } else {
                listLiveData.postValue(VMResponse(it.result,it.msg,null))
            }
        }

    }

    private fun loadMineFollowData() {
        HttpManager.go(lifecycleOwner, api.mineFollowedListAsync(pageSize, page)) {
            if (it.result) {
                listLiveData.postValue(VMResponse(it.result,it.msg,it.data?.data))
                if (!it.data?.data.isNullOrEmpty()) {
                    page ++
                }
            } else {
                listLiveData.postValue(VMResponse(it.result,it.msg,null))
            }
        }

    }


}
