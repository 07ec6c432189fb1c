/*
 * Fetches pages of UserInfo through IUserApi and posts each outcome to listLiveData. Callers set
 * type and userId, then call reloadList to restart from page 1 or loadMore to continue, and each
 * of these writes flag before it sends the request. type 1 uses mineFollowListAsync, and any other
 * value uses userFollowListAsync with userId. Both loaders share the page counter, which moves
 * only in the response callback.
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

class FollowVM : BaseViewModel() {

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
        HttpManager.go(lifecycleOwner, api.userFollowListAsync(pageSize,page,userId)) {
            if (it.result) {
                listLiveData.postValue(VMResponse(it.result,it.msg,it.data?.data))
                if (!it.data?.data.isNullOrEmpty()) {
                    // Only a non-empty result advances page, so after page 3 returns an empty
                    // list, the next loadMore asks for page 3 again.
                    page ++
                }
            } else {
                // On failure the message is still posted with null data, and page stays where it
                // was.
                listLiveData.postValue(VMResponse(it.result,it.msg,null))
            }
        }

    }

    private fun loadMineFollowData() {
        HttpManager.go(lifecycleOwner, api.mineFollowListAsync(pageSize, page)) {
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
