/*
 * Runs a paged user search. reloadList stores the keyword, resets page to 1 and sets flag to "2",
 * while loadMore sets flag to "1" and repeats the query. Results reach listLiveData as
 * UserListInfo lists, and page advances in the callback.
 */
package com.norsavel.components.user.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.user.api.IUserApi
import com.norsavel.components.user.storage.bean.UserListInfo

class HomeSearchUserVM : BaseViewModel() {

    private var page = 1

    private var pageSize = 20

    var flag: String = "0"

    private val api: IUserApi =
        LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IUserApi::class.java)

    val listLiveData: StatusLiveData<List<UserListInfo>> = StatusLiveData()

    /**
     * Kept so that loadMore searches with the keyword from the latest reloadList call.
     */
    private var keyword:String = ""

    fun reloadList(keyword: String) {
        this.keyword = keyword
        page = 1
        flag = "2"
        loadData()
    }

    fun loadMore() {
        flag = "1"
        loadData()
    }


    private fun loadData() {
        HttpManager.go(lifecycleOwner, api.searchUserListAsync(pageSize, page,keyword)) {
            if (it.result) {
                listLiveData.postValue(VMResponse(it.result,it.msg,it.data?.data))
                // Failed or empty results leave page unchanged, so the next loadMore requests the
                // same page.
                if (!it.data?.data.isNullOrEmpty()) {
                    page ++
                }
            } else {
                listLiveData.postValue(VMResponse(it.result,it.msg,null))
            }
        }

    }

}
